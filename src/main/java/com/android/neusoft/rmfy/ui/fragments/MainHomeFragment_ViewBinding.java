/*
 * ButterKnife binding that sets MainHomeFragment's recyclerView from the main_view id and clears
 * it again on unbind.
 */
package com.android.neusoft.rmfy.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.neusoft.rmfy.R;

/**
 * Binds the required main_view RecyclerView for MainHomeFragment.
 */
public class MainHomeFragment_ViewBinding implements Unbinder {
  private MainHomeFragment target;

  @UiThread
  public MainHomeFragment_ViewBinding(MainHomeFragment target, View source) {
    this.target = target;

    // Fails at bind time if main_view is absent or is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.main_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainHomeFragment target = this.target;
    // Unbinding twice throws, because the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment no longer references the RecyclerView.
    target.recyclerView = null;
  }
}
