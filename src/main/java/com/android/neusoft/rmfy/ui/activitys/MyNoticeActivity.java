/*
 * Paged list of the user's announcements on PagedListActivity: refresh and loadMore call
 * MyNoticePresenter, and its results return through showAnnouncements and appendAnnouncements to
 * the base class's showItems and appendItems. Tapping an announcement expands or collapses its
 * full text.
 */
package com.android.neusoft.rmfy.ui.activitys;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.neusoft.rmfy.base.rx.PagedListActivity;
import com.android.neusoft.rmfy.model.bean.MyNoticeEntity;
import com.android.neusoft.rmfy.presenter.MyNoticePresenter;
import com.android.neusoft.rmfy.presenter.contract.AnnouncementContract;
import com.android.neusoft.rmfy.ui.adapter.MyNoticesAdapter;

import java.util.List;

/**
 *	我的公告界面
 */
public class MyNoticeActivity extends PagedListActivity<MyNoticePresenter, MyNoticeEntity.AnnList>
	implements AnnouncementContract.View {

	@Override
	protected void initViews() {
		getActivityComponent().inject(this);
	}

	@Override
	protected String getTitleText() {
		return "我的公告";
	}

	@Override
	protected RecyclerView.Adapter createAdapter(List<MyNoticeEntity.AnnList> items) {
		// Final so the listener can refresh it after a tap.
		final MyNoticesAdapter adapter = new MyNoticesAdapter();
		adapter.setNotices(items);
		adapter.setListener(new MyNoticesAdapter.OnNoticeClickListener() {
			@Override
			public void onItemClick(View view, MyNoticeEntity.AnnList notice) {
				// 点击展开或收起全文
				notice.setDetailOpen(!notice.isDetailOpen());
				// The open flag is stored on the announcement itself; notifyDataSetChanged rebinds
				// every row, not just the tapped one, so the change shows.
				adapter.notifyDataSetChanged();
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
	public void showAnnouncements(List<MyNoticeEntity.AnnList> annList) {
		showItems(annList);
	}

	@Override
	public void appendAnnouncements(List<MyNoticeEntity.AnnList> annList) {
		appendItems(annList);
	}
}
