/*
 * Binds the bottom navigation bar onto a MainActivity at construction and clears that field on
 * unbind. The target is nulled first, so a second unbind call throws IllegalStateException instead
 * of running again.
 */
package com.android.neusoft.rmfy.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.neusoft.rmfy.R;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mNavigationView = Utils.findRequiredViewAsType(source, R.id.bottom_navigation_bar, "field 'mNavigationView'", BottomNavigationBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavigationView = null;
  }
}
