/*
 * Connects a NoticesAdapter.NewsHolder to the views of its inflated row. The constructor looks up
 * each required view id under the source view and stores it in the matching holder field, and
 * unbind clears those fields again. unbind may run only once per binding; a second call throws
 * because the target was already released.
 */
package com.android.neusoft.rmfy.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.neusoft.rmfy.R;

public class NoticesAdapter$NewsHolder_ViewBinding implements Unbinder {
  private NoticesAdapter.NewsHolder target;

  @UiThread
  public NoticesAdapter$NewsHolder_ViewBinding(NoticesAdapter.NewsHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a TextView, naming the
    // quoted field in the error.
    target.txtCourt = Utils.findRequiredViewAsType(source, R.id.txtCourt, "field 'txtCourt'", TextView.class);
    target.txtSendPeople = Utils.findRequiredViewAsType(source, R.id.txtSendPeople, "field 'txtSendPeople'", TextView.class);
    target.txtPublishDate = Utils.findRequiredViewAsType(source, R.id.txtPublishDate, "field 'txtPublishDate'", TextView.class);
    target.itemView = Utils.findRequiredView(source, R.id.itemView, "field 'itemView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticesAdapter.NewsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCourt = null;
    target.txtSendPeople = null;
    target.txtPublishDate = null;
    target.itemView = null;
  }
}
