/*
 * Links the "more" TextView of NewsHomeAdapter.HeaderHolder to its view in the inflated header
 * row, and clears it on unbind. The holder's ButterKnife.bind call runs the constructor here.
 */
package com.android.neusoft.rmfy.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.neusoft.rmfy.R;

public class NewsHomeAdapter$HeaderHolder_ViewBinding implements Unbinder {
  private NewsHomeAdapter.HeaderHolder target;

  @UiThread
  public NewsHomeAdapter$HeaderHolder_ViewBinding(NewsHomeAdapter.HeaderHolder target,
      View source) {
    this.target = target;

    target.txtMore = Utils.findRequiredViewAsType(source, R.id.txtMore, "field 'txtMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsHomeAdapter.HeaderHolder target = this.target;
    // A repeated unbind throws rather than clearing an already cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtMore = null;
  }
}
