package com.android.neusoft.rmfy.ui.activitys;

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
import com.android.neusoft.rmfy.model.bean.MyNoticeEntity;
import com.android.neusoft.rmfy.presenter.MyNoticePresenter;
import com.android.neusoft.rmfy.presenter.contract.AnnouncementContract;
import com.android.neusoft.rmfy.ui.adapter.MyNoticesAdapter;
import com.victor.loading.rotate.RotateLoading;

import java.util.ArrayList;
import java.util.List;

/**
 *	我的公告界面
 */
public class MyNoticeActivity extends BaseActivity<MyNoticePresenter>
	implements AnnouncementContract.View {

	@BindView(R.id.recArticle)
	RecyclerView recArticle;

	MyNoticesAdapter adapter;

	@BindView(R.id.toolbar)
	Toolbar mToolbar;
	@BindView(R.id.layoutEmpty)
	View layoutEmpty;
	@BindView(R.id.refresh_layout)
	SwipeRefreshLayout refreshLayout;
	@BindView(R.id.view_loading)
	RotateLoading viewLoading;

	// 适配器持有这个列表，加载更多时追加到其中
	private List<MyNoticeEntity.AnnList> noticeList = new ArrayList<>();

	@Override
	protected void initViews() {
		getActivityComponent().inject(this);
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		setupToolbarWithTitle(mToolbar, "我的公告");
		initRefresh();

		adapter = new MyNoticesAdapter();
		adapter.setNotices(noticeList);
		adapter.setListener(new MyNoticesAdapter.OnNoticeClickListener() {
			@Override
			public void onItemClick(View view, MyNoticeEntity.AnnList notice) {
				// 点击展开或收起全文
				notice.setDetailOpen(!notice.isDetailOpen());
				adapter.notifyDataSetChanged();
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
			private boolean loading = true;

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				visibleItemCount = recyclerView.getChildCount();
				totalItemCount = recArticle.getLayoutManager().getItemCount();
				firstVisibleItem = ((LinearLayoutManager)(recArticle.getLayoutManager())).findFirstVisibleItemPosition();

				//加载更多功能的代码
				if (loading && totalItemCount > previousTotal) {
					loading = false;
					previousTotal = totalItemCount;
				}
				if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem)) {
					loading = true;
					presenter.loadMore();
				}
			}
		});

		refresh();
	}

	private void refresh() {
		showLoading();
		presenter.refresh();
	}

	@Override
	public void showAnnouncements(List<MyNoticeEntity.AnnList> annList) {
		showListView();
		noticeList.clear();
		noticeList.addAll(annList);
		adapter.setNotices(noticeList);
	}

	@Override
	public void appendAnnouncements(List<MyNoticeEntity.AnnList> annList) {
		showListView();
		noticeList.addAll(annList);
		adapter.setNotices(noticeList);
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
		refreshLayout.setDistanceToTriggerSync(300);// 转圈距离
		refreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.app_white));
		refreshLayout.setSize(SwipeRefreshLayout.DEFAULT);

		refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				refresh();
			}
		});
	}

	@Override
	protected int getLayoutId() {
		return R.layout.app_activity_article;
	}
}
