/*
 * Contract implemented with ArticleSearchPresenter. Its view shows the first page of found
 * notices, appends later pages, shows an empty state and the stored search titles, and shows a
 * message, which the presenter fills with the saved title.
 */
package com.android.neusoft.rmfy.presenter.contract;

import com.android.neusoft.rmfy.base.mvp.MvpPresenter;
import com.android.neusoft.rmfy.base.mvp.MvpView;
import com.android.neusoft.rmfy.model.bean.ArticleHistEntity;
import com.android.neusoft.rmfy.model.bean.NoticeEntity;

import java.util.List;

/**
 * 文章搜索契约类
 */

public interface ArticleSearchContract {

    interface Presenter extends MvpPresenter {

    }

    interface View extends MvpView {
        // 显示公告列表
        void showNotices(List<NoticeEntity> notices);

        // 显示提示
        void showMessage(String message);

        // 显示更多公告
        void appendNotices(List<NoticeEntity> notices);

        // 显示搜索历史
        void showArticleHistory(List<ArticleHistEntity> articleHistoryEntities);

        // 展示空数据
        void showEmpty();

    }
}
