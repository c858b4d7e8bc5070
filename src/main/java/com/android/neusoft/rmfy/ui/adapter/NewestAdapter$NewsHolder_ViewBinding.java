/*
 * Links the only TextView of NewestAdapter.NewsHolder to its view in an inflated announcement row,
 * and clears that link on unbind. ButterKnife.bind in the holder's constructor runs the
 * constructor here.
 */
package com.android.neusoft.rmfy.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.neusoft.rmfy.R;

public class NewestAdapter$NewsHolder_ViewBinding implements Unbinder {
  private NewestAdapter.NewsHolder target;

  @UiThread
  public NewestAdapter$NewsHolder_ViewBinding(NewestAdapter.NewsHolder target, View source) {
    this.target = target;

    target.txtMore = Utils.findRequiredViewAsType(source, R.id.txtMore, "field 'txtMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewestAdapter.NewsHolder target = this.target;
    // Calling unbind twice throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtMore = null;
  }
}
