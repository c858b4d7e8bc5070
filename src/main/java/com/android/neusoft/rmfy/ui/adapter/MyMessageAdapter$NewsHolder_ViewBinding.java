/*
 * Binds a NewsHolder's title, date and detail TextViews plus a clickable container View from the
 * row by id, and clears them once on unbind. The container needs no cast beyond View, so it uses
 * the untyped lookup.
 */
package com.android.neusoft.rmfy.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.neusoft.rmfy.R;

public class MyMessageAdapter$NewsHolder_ViewBinding implements Unbinder {
  private MyMessageAdapter.NewsHolder target;

  @UiThread
  public MyMessageAdapter$NewsHolder_ViewBinding(MyMessageAdapter.NewsHolder target, View source) {
    // Kept so unbind can clear the same four fields.
    this.target = target;

    // Throws at holder creation if an id is missing or the view is not a TextView.
    target.ID = Utils.findRequiredViewAsType(source, R.id.ID, "field 'ID'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.detail = Utils.findRequiredViewAsType(source, R.id.detail, "field 'detail'", TextView.class);
    // findRequiredView checks only that the id exists, since the field is a plain View.
    target.itemView = Utils.findRequiredView(source, R.id.itemView, "field 'itemView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMessageAdapter.NewsHolder target = this.target;
    // A repeated unbind is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ID = null;
    target.date = null;
    target.detail = null;
    target.itemView = null;
  }
}
