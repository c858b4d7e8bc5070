/*
 * Shows a single web page in a WebView under a toolbar, using the url and title passed as Intent
 * extras. initData sets up the toolbar and WebView settings, then installs a WebViewClient that
 * shows a RotateLoading spinner while a page loads and hides it when the page finishes. Loading
 * starts only after that client is in place.
 */
package com.android.neusoft.rmfy.ui.activitys;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.android.neusoft.rmfy.R;
import com.android.neusoft.rmfy.base.simple.SimpleActivity;
import com.victor.loading.rotate.RotateLoading;

public class WebActivity extends SimpleActivity {

    @BindView(R.id.webView)
    WebView webView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.view_loading)
    RotateLoading rotateLoading;

    @Override
    protected void initData(Bundle savedInstanceState) {
        Intent i=getIntent();
        // Both extras are read without defaults, so a missing key yields null for the url or the
        // title.
        String url=i.getStringExtra("url");
        String title=i.getStringExtra("title");
        initToolbar(toolbar,title);

        WebSettings webSettings = webView.getSettings();
        // Wide viewport together with overview mode makes pages zoom out to fit the screen width
        // instead of opening at full desktop scale.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);

        // The client has to be installed before loadUrl, or the start and finish callbacks for the
        // first page would not drive the spinner.
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                com.orhanobut.logger.Logger.d("开始加载。。。");
                rotateLoading.start();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The binding's unbind sets webView to null, so a finish callback that arrives
                // after that point skips the view updates.
                if (webView != null) {
                    webView.setVisibility(View.VISIBLE);
                    // The spinner is stopped and hidden only while it is running, so a second
                    // finish event, for example after a redirect, does nothing.
                    if (rotateLoading.isStart()){
                        rotateLoading.stop();
                        rotateLoading.setVisibility(View.GONE);
                    }

                }
            }
        });
        webView.loadUrl(url);

    }

    @Override
    protected int getLayoutId() {
        // This layout must contain webView, toolbar and view_loading, because the @BindView fields
        // look up those ids.
        return R.layout.app_activity_web;
    }



}
