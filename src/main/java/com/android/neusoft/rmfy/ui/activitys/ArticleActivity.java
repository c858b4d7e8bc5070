/*
 * Shows a list of articles of one type, taken from the launching intent, and opens an article in
 * the web screen when it is tapped. The presenter loads the list and calls back into showArticles,
 * appendArticles, showEmpty and the loading methods. A pull to refresh reloads the full list. A
 * scroll listener asks for more articles once the list reaches its end. Both showArticles and
 * appendArticles rebuild the adapter from the shared articleList, so that list stays the single
 * source of the rows shown.
 */
package com.android.neusoft.rmfy.ui.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.android.neusoft.rmfy.R;
import com.android.neusoft.rmfy.base.rx.BaseActivity;
import com.android.neusoft.rmfy.model.bean.ArticleEntity;
import com.android.neusoft.rmfy.presenter.ArticlePresenter;
import com.android.neusoft.rmfy.presenter.contract.ArticleListContract;
import com.android.neusoft.rmfy.ui.adapter.ArticleAdapter;
import com.victor.loading.rotate.RotateLoading;

import java.util.ArrayList;
import java.util.List;

public class ArticleActivity extends BaseActivity<ArticlePresenter>
	implements ArticleListContract.View {

	@BindView(R.id.recArticle)
	RecyclerView recArticle;

	ArticleAdapter adapter;

	@BindView(R.id.toolbar)
	Toolbar mToolbar;
	@BindView(R.id.layoutEmpty)
	View layoutEmpty;
	@BindView(R.id.refresh_layout)
	SwipeRefreshLayout refreshLayout;
	@BindView(R.id.view_loading)
	RotateLoading viewLoading;

	/**
	 * Used as the default only until initData replaces it with the value from the intent; the
	 * presenter, adapter and every later load all receive this one value.
	 */
	int articleType = 1;

	private List<ArticleEntity> articleList = new ArrayList<>();

	@Override
	protected void initViews() {
		getActivityComponent().inject(this);
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		Intent intent = getIntent();
		String title = intent.getStringExtra("title");
		// The type arrives as a string extra; Integer.valueOf throws NumberFormatException if it
		// is missing or not numeric.
		articleType = Integer.valueOf(intent.getStringExtra("articleType"));

		setupToolbarWithTitle(mToolbar, title);
		presenter.loadArticles(articleType);
		initRefresh();

		adapter = new ArticleAdapter(activity, articleList);
		adapter.setViewType(articleType);
		adapter.setOnClickListener(new ArticleAdapter.OnArticleClickListener() {
			@Override
			public void onArticleClick(View view, ArticleEntity article) {
				startWebActivity(article.getDetail_page_url(), article.getTitle());
			}
		});

		recArticle.setLayoutManager(new LinearLayoutManager(activity));
		recArticle.setItemAnimator(new DefaultItemAnimator());
		recArticle.setAdapter(adapter);
		recArticle.addOnScrollListener(new RecyclerView.OnScrollListener() {
			private int totalItemCount = 0;
			private int previousTotal = 0;
			private int visibleItemCount = 0;
			private int firstVisibleItem = 0;
			// Starts as true, so nothing can be requested until the first nonzero item count has
			// been recorded into previousTotal.
			private boolean loading = true;

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				visibleItemCount = recyclerView.getChildCount();
				totalItemCount = recArticle.getLayoutManager().getItemCount();
				firstVisibleItem = ((LinearLayoutManager)(recArticle.getLayoutManager())).findFirstVisibleItemPosition();

				//加载更多功能的代码
				if (loading && totalItemCount != previousTotal) {
					loading = false;
					previousTotal = totalItemCount;
				}
				// This is true when the last attached child is at or past the final item. For
				// example, with 20 items, 5 visible children and the first visible at 15, 20-5=15
				// ≤ 15, so one request is made; loading then blocks repeat requests until the
				// count changes.
				if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem)) {
					loading = true;
					presenter.loadMoreArticles(articleType);
				}
			}
		});
	}

	@Override
	public void showArticles(List<ArticleEntity> articles) {
		showListView();
		// A full load replaces the current rows, and appendArticles adds to them; in both cases
		// the adapter gets the whole accumulated list.
		articleList.clear();
		articleList.addAll(articles);
		adapter.setArticles(articleList);
	}

	@Override
	public void appendArticles(List<ArticleEntity> articles) {
		showListView();
		articleList.addAll(articles);
		adapter.setArticles(articleList);
	}

	void showListView(){
		recArticle.setVisibility(View.VISIBLE);
		layoutEmpty.setVisibility(View.GONE);
	}

	@Override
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
		// Ends both indicators, the swipe spinner from a pull to refresh and the rotating view
		// shown by showLoading, because either one may have started the load.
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
		// The pull distance, in pixels, needed before a refresh fires.
		refreshLayout.setDistanceToTriggerSync(300);// 转圈距离
		refreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.app_white));
		refreshLayout.setSize(SwipeRefreshLayout.DEFAULT);

		refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// A refresh calls the same load as the first open, so showArticles replaces the
				// list instead of appending to it.
				presenter.loadArticles(articleType);
			}
		});
	}

	@Override
	protected int getLayoutId() {
		return R.layout.app_activity_article;
	}
}
