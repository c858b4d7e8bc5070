/*
 * Binds an ArticleHolder's card, content and date views from the row view by id, and clears them
 * once on unbind. Both the item_police and item_law rows must therefore contain all three ids.
 */
package com.android.neusoft.rmfy.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.neusoft.rmfy.R;

public class ArticleAdapter$ArticleHolder_ViewBinding implements Unbinder {
  private ArticleAdapter.ArticleHolder target;

  @UiThread
  public ArticleAdapter$ArticleHolder_ViewBinding(ArticleAdapter.ArticleHolder target, View source) {
    // The stored target is what unbind later clears.
    this.target = target;

    // A missing id or a view of the wrong type throws here, when the holder is built.
    target.cvCard = Utils.findRequiredViewAsType(source, R.id.cvCard, "field 'cvCard'", CardView.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txtContent, "field 'txtContent'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleAdapter.ArticleHolder target = this.target;
    // Calling unbind a second time throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvCard = null;
    target.txtContent = null;
    target.txtDate = null;
  }
}
