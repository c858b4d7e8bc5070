package com.android.neusoft.rmfy.base.rx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.neusoft.rmfy.R;
import com.victor.loading.rotate.RotateLoading;

/**
 * ButterKnife binding that fills the five view fields of a PagedListActivity from the given root
 * when it is constructed, and nulls them in unbind.
 */
public class PagedListActivity_ViewBinding implements Unbinder {
  private PagedListActivity target;

  @UiThread
  public PagedListActivity_ViewBinding(PagedListActivity target, View source) {
    this.target = target;

    // Each lookup throws with the field name when the id is absent or the view has the wrong type,
    // so every layout used here must hold all five views.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.recArticle = Utils.findRequiredViewAsType(source, R.id.recArticle, "field 'recArticle'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.viewLoading = Utils.findRequiredViewAsType(source, R.id.view_loading, "field 'viewLoading'", RotateLoading.class);
    target.layoutEmpty = Utils.findRequiredView(source, R.id.layoutEmpty, "field 'layoutEmpty'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PagedListActivity target = this.target;
    // A second unbind throws instead of clearing a target that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.recArticle = null;
    target.refreshLayout = null;
    target.viewLoading = null;
    target.layoutEmpty = null;
  }
}
