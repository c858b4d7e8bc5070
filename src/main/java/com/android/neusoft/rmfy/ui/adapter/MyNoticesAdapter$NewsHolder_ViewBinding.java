/*
 * Connects a MyNoticesAdapter.NewsHolder to the four text views and the clickable view inside one
 * inflated notice row, and later clears those links. ButterKnife.bind in the holder's constructor
 * finds this class by name and runs its constructor. unbind nulls every field it set.
 */
package com.android.neusoft.rmfy.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.neusoft.rmfy.R;

public class MyNoticesAdapter$NewsHolder_ViewBinding implements Unbinder {
  private MyNoticesAdapter.NewsHolder target;

  @UiThread
  public MyNoticesAdapter$NewsHolder_ViewBinding(MyNoticesAdapter.NewsHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the quoted field, if the row has no view
    // with that id or the view is not a TextView.
    target.ID = Utils.findRequiredViewAsType(source, R.id.ID, "field 'ID'", TextView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.detail = Utils.findRequiredViewAsType(source, R.id.detail, "field 'detail'", TextView.class);
    target.itemView = Utils.findRequiredView(source, R.id.itemView, "field 'itemView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyNoticesAdapter.NewsHolder target = this.target;
    // A second unbind fails here instead of quietly clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ID = null;
    target.state = null;
    target.date = null;
    target.detail = null;
    target.itemView = null;
  }
}
