/*
 * Connects a TopLineAdapter.TopLineHolder to its scrolling text view by looking up the required id
 * under the source view, and releases it in unbind. Calling unbind twice throws because the target
 * is already cleared.
 */
package com.android.neusoft.rmfy.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.neusoft.rmfy.R;
import com.android.neusoft.rmfy.ui.view.AutoVerticalScrollTextView;

public class TopLineAdapter$TopLineHolder_ViewBinding implements Unbinder {
  private TopLineAdapter.TopLineHolder target;

  @UiThread
  public TopLineAdapter$TopLineHolder_ViewBinding(TopLineAdapter.TopLineHolder target, View source) {
    this.target = target;

    // Throws if the view with this id is missing or is not an AutoVerticalScrollTextView.
    target.txtAutoScroll = Utils.findRequiredViewAsType(source, R.id.txtAutoScroll, "field 'txtAutoScroll'", AutoVerticalScrollTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopLineAdapter.TopLineHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtAutoScroll = null;
  }
}
