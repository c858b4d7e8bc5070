/*
 * Links the three text views and the clickable view of NewsHomeAdapter.NewsHolder to their views
 * in one inflated news row, and clears all four on unbind. The holder's ButterKnife.bind call runs
 * this constructor. A missing id or a wrong view type throws IllegalStateException naming the
 * field.
 */
package com.android.neusoft.rmfy.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.neusoft.rmfy.R;

public class NewsHomeAdapter$NewsHolder_ViewBinding implements Unbinder {
  private NewsHomeAdapter.NewsHolder target;

  @UiThread
  public NewsHomeAdapter$NewsHolder_ViewBinding(NewsHomeAdapter.NewsHolder target, View source) {
    this.target = target;

    target.txtCourt = Utils.findRequiredViewAsType(source, R.id.txtCourt, "field 'txtCourt'", TextView.class);
    target.txtSendPeople = Utils.findRequiredViewAsType(source, R.id.txtSendPeople, "field 'txtSendPeople'", TextView.class);
    target.txtPublishDate = Utils.findRequiredViewAsType(source, R.id.txtPublishDate, "field 'txtPublishDate'", TextView.class);
    // Assigns the holder's own itemView field, which hides ViewHolder.itemView. The view is the
    // one with id itemView found within source, which may be source itself.
    target.itemView = Utils.findRequiredView(source, R.id.itemView, "field 'itemView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsHomeAdapter.NewsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCourt = null;
    target.txtSendPeople = null;
    target.txtPublishDate = null;
    target.itemView = null;
  }
}
