/*
 * Contract for a statistics view that gets a NoticeEntity list and a PageViewEntity list through
 * separate calls, with no paging or empty-state methods.
 */
package com.android.neusoft.rmfy.presenter.contract;

import com.android.neusoft.rmfy.base.mvp.MvpPresenter;
import com.android.neusoft.rmfy.base.mvp.MvpView;
import com.android.neusoft.rmfy.model.bean.NoticeEntity;
import com.android.neusoft.rmfy.model.bean.PageViewEntity;

import java.util.List;

/**
 * 统计契约类
 */

public interface StatisticsContract {

    interface Presenter extends MvpPresenter {

    }

    interface View extends MvpView {
        // 显示公告列表
        void showNotices(List<NoticeEntity> notices);

        // 显示文章浏览量
        void showPageViews(List<PageViewEntity> pageViews);
    }
}
