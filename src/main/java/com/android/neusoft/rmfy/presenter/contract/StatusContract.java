package com.android.neusoft.rmfy.presenter.contract;

import com.android.neusoft.rmfy.base.mvp.MvpPresenter;
import com.android.neusoft.rmfy.base.mvp.MvpView;

/**
 * 启动页契约类
 */

public interface StatusContract {

    /**
     * Declares no methods beyond MvpPresenter.
     */
    interface Presenter extends MvpPresenter {
    }

    /**
     * Opens either the guide or the main screen.
     */
    interface View extends MvpView {

        /**
         * 打开引导页
         */
        void showGuide();

        /**
         * 打开主页
         */
        void showMain();
    }
}
