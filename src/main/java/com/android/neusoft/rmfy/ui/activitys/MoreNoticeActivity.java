/*
 * Paged notice list: the base activity drives paging through refresh and loadMore, which call the
 * notice presenter, and the presenter's results come back through showNotices and appendNotices to
 * the base class's showItems and appendItems. Tapping a notice opens its detail page in the web
 * screen.
 */
package com.android.neusoft.rmfy.ui.activitys;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.neusoft.rmfy.base.rx.PagedListActivity;
import com.android.neusoft.rmfy.model.bean.NoticeEntity;
import com.android.neusoft.rmfy.presenter.NoticePresenter;
import com.android.neusoft.rmfy.presenter.contract.NoticeContract;
import com.android.neusoft.rmfy.ui.adapter.NoticesAdapter;

import java.util.List;

/**
 * 更多公告
 */
public class MoreNoticeActivity extends PagedListActivity<NoticePresenter, NoticeEntity>
	implements NoticeContract.View {

	@Override
	protected void initViews() {
		getActivityComponent().inject(this);
	}

	@Override
	protected String getTitleText() {
		return "更多公告";
	}

	@Override
	protected RecyclerView.Adapter createAdapter(List<NoticeEntity> items) {
		NoticesAdapter adapter = new NoticesAdapter();
		adapter.setNotices(items);
		adapter.setOnNoticeClickListener(new NoticesAdapter.OnNoticeClickListener() {
			@Override
			public void onItemClick(View view, NoticeEntity entity) {
				// Each tap opens the notice's detail URL under a fixed title; no extra state is
				// kept here.
				startWebActivity(entity.getDetailPageUrl(), "公告详情");
			}
		});
		return adapter;
	}

	@Override
	protected void refresh() {
		presenter.refresh();
	}

	@Override
	protected void loadMore() {
		presenter.loadMore();
	}

	@Override
	public void showNotices(List<NoticeEntity> notices) {
		showItems(notices);
	}

	@Override
	public void appendNotices(List<NoticeEntity> notices) {
		appendItems(notices);
	}
}
