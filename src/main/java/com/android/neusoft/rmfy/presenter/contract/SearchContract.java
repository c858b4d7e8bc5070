package com.android.neusoft.rmfy.presenter.contract;

import com.android.neusoft.rmfy.base.mvp.MvpPresenter;
import com.android.neusoft.rmfy.base.mvp.MvpView;

/**
 * 搜索契约类
 */

public interface SearchContract {

    /**
     * Declares no methods beyond MvpPresenter.
     */
    interface Presenter extends MvpPresenter {

    }

    /**
     * Shows the current keyword and a hint text in the search screen.
     */
    interface View extends MvpView {
        /**
         * 显示title
         *
         * @param title title
         */
        void showKeyword(String title);

        /**
         * 显示搜索提示
         *
         * @param hint 提示
         */
        void showHint(String hint);
    }
}
