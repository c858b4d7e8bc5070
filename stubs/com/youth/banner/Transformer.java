package com.youth.banner;

import android.support.v4.view.ViewPager;

import com.youth.banner.transformer.DepthPageTransformer;

/**
 * Stand-in for the banner library (com.youth.banner): the page animations by name, as classes
 * the banner instantiates.
 */
public class Transformer {
    public static Class<? extends ViewPager.PageTransformer> DepthPage = DepthPageTransformer.class;
}
