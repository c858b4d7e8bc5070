/*
 * Runs a pull-to-refresh list with paging. initData sets up the toolbar, the refresh gesture and
 * the RecyclerView, then shows the spinner and calls refresh for the first page. A scroll listener
 * calls loadMore near the end of the list and waits for the item count to change before it calls
 * it again. Subclasses answer with showItems, appendItems or showEmpty.
 */
package com.android.neusoft.rmfy.base.rx;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.android.neusoft.rmfy.R;
import com.android.neusoft.rmfy.base.mvp.BasePresenter;
import com.victor.loading.rotate.RotateLoading;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * A paged list screen in the manner of ArticleActivity: pull to refresh, load more at the end of
 * the list, an empty view and a loading view. Subclasses give the title, the adapter over items
 * and the two loads.
 */
public abstract class PagedListActivity<P extends BasePresenter, T> extends BaseActivity<P> {

	@BindView(R.id.recArticle)
	RecyclerView recArticle;
	@BindView(R.id.toolbar)
	Toolbar mToolbar;
	@BindView(R.id.layoutEmpty)
	View layoutEmpty;
	@BindView(R.id.refresh_layout)
	SwipeRefreshLayout refreshLayout;
	@BindView(R.id.view_loading)
	RotateLoading viewLoading;

	/**
	 * The rows the adapter shows; a refresh replaces them, load more adds to them.
	 */
	protected final List<T> items = new ArrayList<>();
	/**
	 * Created once from items by createAdapter, so the subclass adapter must read the same list
	 * that showItems and appendItems change.
	 */
	protected RecyclerView.Adapter adapter;

	protected abstract String getTitleText();

	protected abstract RecyclerView.Adapter createAdapter(List<T> items);

	protected abstract void refresh();

	protected abstract void loadMore();

	@Override
	protected void initData(Bundle savedInstanceState) {
		setupToolbarWithTitle(mToolbar, getTitleText());
		initRefresh();

		adapter = createAdapter(items);
		recArticle.setLayoutManager(new LinearLayoutManager(activity));
		recArticle.setItemAnimator(new DefaultItemAnimator());
		recArticle.setAdapter(adapter);
		recArticle.addOnScrollListener(new RecyclerView.OnScrollListener() {
			private int totalItemCount = 0;
			private int previousTotal = 0;
			private int visibleItemCount = 0;
			private int firstVisibleItem = 0;
			// Starts true, so no loadMore runs until the count first differs from zero, which
			// happens once the first page has arrived.
			private boolean loading = true;

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				visibleItemCount = recyclerView.getChildCount();
				totalItemCount = recArticle.getLayoutManager().getItemCount();
				// The cast relies on the LinearLayoutManager set above.
				firstVisibleItem = ((LinearLayoutManager) (recArticle.getLayoutManager())).findFirstVisibleItemPosition();

				// A changed count (a new page, or a refresh that made the list shorter) ends the wait.
				if (loading && totalItemCount != previousTotal) {
					loading = false;
					previousTotal = totalItemCount;
				}
				// Example: with 20 items, 8 on screen and the first visible at position 12, 20 - 8
				// <= 12 holds, so the next page is requested. The flag then blocks repeats until
				// the count changes.
				if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem)) {
					loading = true;
					loadMore();
				}
			}
		});

		showLoading();
		// The first page loads as soon as the screen is built, through the same calls the pull
		// gesture makes.
		refresh();
	}

	protected void showItems(List<T> list) {
		items.clear();
		// Reusing appendItems after the clear means a refresh replaces the rows and also hides the
		// empty view.
		appendItems(list);
	}

	protected void appendItems(List<T> list) {
		recArticle.setVisibility(View.VISIBLE);
		layoutEmpty.setVisibility(View.GONE);
		items.addAll(list);
		// An empty list still shows the list and hides the empty view, so a load with no results
		// should call showEmpty instead.
		adapter.notifyDataSetChanged();
	}

	public void showEmpty() {
		layoutEmpty.setVisibility(View.VISIBLE);
		recArticle.setVisibility(View.GONE);
	}

	@Override
	public void showLoading() {
		viewLoading.setVisibility(View.VISIBLE);
		viewLoading.start();
	}

	@Override
	public void hideLoading() {
		// Clears the pull gesture's spinner and the centre spinner, whichever is running.
		if (refreshLayout.isRefreshing()) {
			refreshLayout.setRefreshing(false);
		}
		if (viewLoading.isStart()) {
			viewLoading.stop();
		}
		viewLoading.setVisibility(View.GONE);
	}

	private void initRefresh() {
		refreshLayout.setColorSchemeColors(
				getResources().getColor(R.color.colorAccent),
				getResources().getColor(R.color.colorPrimary));
		// The finger must travel 300 pixels before a refresh fires.
		refreshLayout.setDistanceToTriggerSync(300);// 转圈距离
		refreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.app_white));
		refreshLayout.setSize(SwipeRefreshLayout.DEFAULT);

		refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				showLoading();
				refresh();
			}
		});
	}

	@Override
	protected int getLayoutId() {
		return R.layout.app_activity_article;
	}
}
