/*
 * Contract for a paged list: the view replaces its list with showAnnouncements, adds later pages
 * with appendAnnouncements and shows showEmpty when there is nothing to list.
 */
package com.android.neusoft.rmfy.presenter.contract;

import com.android.neusoft.rmfy.base.mvp.MvpPresenter;
import com.android.neusoft.rmfy.base.mvp.MvpView;
import com.android.neusoft.rmfy.model.bean.MyNoticeEntity;

import java.util.List;

public interface AnnouncementContract {

    interface Presenter extends MvpPresenter {

    }

    interface View extends MvpView {

        void showAnnouncements(List<MyNoticeEntity.AnnList> annList);

        void appendAnnouncements(List<MyNoticeEntity.AnnList> annList);

        void showEmpty();
    }
}
