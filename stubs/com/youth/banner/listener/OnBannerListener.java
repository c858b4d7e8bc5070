package com.youth.banner.listener;

/**
 * Stand-in for the banner library (com.youth.banner): told which page was clicked, counted from 0.
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
