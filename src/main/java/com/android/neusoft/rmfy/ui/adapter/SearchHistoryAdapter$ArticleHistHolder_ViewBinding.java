/*
 * Connects a SearchHistoryAdapter.ArticleHistHolder to its row views. The constructor resolves the
 * clear-all text, the title text and the delete icon under the source view, and unbind sets them
 * back to null. A second unbind throws because the target reference is cleared on the first call.
 */
package com.android.neusoft.rmfy.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.neusoft.rmfy.R;

public class SearchHistoryAdapter$ArticleHistHolder_ViewBinding implements Unbinder {
  private SearchHistoryAdapter.ArticleHistHolder target;

  @UiThread
  public SearchHistoryAdapter$ArticleHistHolder_ViewBinding(SearchHistoryAdapter.ArticleHistHolder target,
      View source) {
    this.target = target;

    target.txtClear = Utils.findRequiredViewAsType(source, R.id.txtClear, "field 'txtClear'", TextView.class);
    target.txtItem = Utils.findRequiredViewAsType(source, R.id.txtItem, "field 'txtItem'", TextView.class);
    // The holder field vClear is bound to the view with id ivClear, which must be an ImageView.
    target.vClear = Utils.findRequiredViewAsType(source, R.id.ivClear, "field 'vClear'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchHistoryAdapter.ArticleHistHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtClear = null;
    target.txtItem = null;
    target.vClear = null;
  }
}
