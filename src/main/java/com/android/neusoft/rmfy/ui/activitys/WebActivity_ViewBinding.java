/*
 * Binds WebActivity's three view fields to views found in a source View by id, and clears them
 * again on unbind. The constructor fills the fields in one pass, and unbind may run only once per
 * binding.
 */
package com.android.neusoft.rmfy.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.neusoft.rmfy.R;
import com.victor.loading.rotate.RotateLoading;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  @UiThread
  public WebActivity_ViewBinding(WebActivity target, View source) {
    // The target is kept so unbind can null the same fields later.
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, so a
    // layout without these ids fails here rather than later.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rotateLoading = Utils.findRequiredViewAsType(source, R.id.view_loading, "field 'rotateLoading'", RotateLoading.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebActivity target = this.target;
    // A second unbind throws instead of quietly clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer holds the
    // activity.
    this.target = null;

    target.webView = null;
    target.toolbar = null;
    target.rotateLoading = null;
  }
}
