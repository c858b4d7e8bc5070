/*
 * Contract for a notice list built from the same NoticeEntity type that the search contract uses.
 * The view replaces or extends its list page by page and shows an empty state when there is
 * nothing to list.
 */
package com.android.neusoft.rmfy.presenter.contract;

import com.android.neusoft.rmfy.base.mvp.MvpPresenter;
import com.android.neusoft.rmfy.base.mvp.MvpView;
import com.android.neusoft.rmfy.model.bean.NoticeEntity;

import java.util.List;

/**
 * 通知公告契约类
 */
public interface NoticeContract {

    interface Presenter extends MvpPresenter {

    }

    interface View extends MvpView {

        /**
         * 显示通知公告
         *
         * @param notices 通知公告list
         */
        void showNotices(List<NoticeEntity> notices);

        /**
         * 显示更多通知公告
         *
         * @param notices 通知公告list
         */
        void appendNotices(List<NoticeEntity> notices);

        void showEmpty();
    }
}
