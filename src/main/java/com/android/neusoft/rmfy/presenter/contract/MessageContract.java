/*
 * Contract for a paged list of MyMessageEntity.MessageList items: the view shows a first page,
 * appends later pages and shows an empty state.
 */
package com.android.neusoft.rmfy.presenter.contract;

import com.android.neusoft.rmfy.base.mvp.MvpPresenter;
import com.android.neusoft.rmfy.base.mvp.MvpView;
import com.android.neusoft.rmfy.model.bean.MyMessageEntity;

import java.util.List;

/**
 * 留言箱契约类
 */

public interface MessageContract {

    interface Presenter extends MvpPresenter {
    }

    interface View extends MvpView {

        void showMessages(List<MyMessageEntity.MessageList> messageList);

        void appendMessages(List<MyMessageEntity.MessageList> messageList);

        void showEmpty();
    }
}
