package com.android.neusoft.rmfy.presenter.contract;

import com.android.neusoft.rmfy.base.mvp.MvpPresenter;
import com.android.neusoft.rmfy.base.mvp.MvpView;

/**
 * 办事进度契约类
 */

public interface StatusContract {

    /**
     * Declares no methods beyond MvpPresenter.
     */
    interface Presenter extends MvpPresenter {
    }

    /**
     * Shows either the progress or the empty state.
     */
    interface View extends MvpView {

        /**
         * 显示进度
         */
        void showProgress();

        /**
         * 显示空数据
         */
        void showEmpty();
    }
}
