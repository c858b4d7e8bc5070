/*
 * Paged list of the user's messages built on PagedListActivity: refresh and loadMore call the
 * message presenter, and its results come back through showMessages and appendMessages to the base
 * class's showItems and appendItems. Tapping a message flips its open flag to expand or collapse
 * its full text.
 */
package com.android.neusoft.rmfy.ui.activitys;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.neusoft.rmfy.base.rx.PagedListActivity;
import com.android.neusoft.rmfy.model.bean.MyMessageEntity;
import com.android.neusoft.rmfy.presenter.MessagePresenter;
import com.android.neusoft.rmfy.presenter.contract.MessageContract;
import com.android.neusoft.rmfy.ui.adapter.MyMessageAdapter;

import java.util.List;

/**
 *	我的消息界面
 */
public class MyMessageActivity extends PagedListActivity<MessagePresenter, MyMessageEntity.MessageList>
	implements MessageContract.View {

	@Override
	protected void initViews() {
		getActivityComponent().inject(this);
	}

	@Override
	protected String getTitleText() {
		return "我的消息";
	}

	@Override
	protected RecyclerView.Adapter createAdapter(List<MyMessageEntity.MessageList> items) {
		// Declared final so the click listener below can call notifyDataSetChanged on it.
		final MyMessageAdapter adapter = new MyMessageAdapter();
		adapter.setMessages(items);
		adapter.setOnClickListener(new MyMessageAdapter.OnMessageClickListener() {
			@Override
			public void onMessageClick(View view, MyMessageEntity.MessageList message) {
				// 点击展开或收起全文
				message.setDetailOpen(!message.isDetailOpen());
				// The flag lives on the message object, so the adapter is redrawn to rebind the
				// row with its new open state.
				adapter.notifyDataSetChanged();
			}
		});
		return adapter;
	}

	@Override
	protected void refresh() {
		presenter.refreshMessages();
	}

	@Override
	protected void loadMore() {
		presenter.loadMoreMessages();
	}

	@Override
	public void showMessages(List<MyMessageEntity.MessageList> messages) {
		showItems(messages);
	}

	@Override
	public void appendMessages(List<MyMessageEntity.MessageList> messages) {
		appendItems(messages);
	}
}
