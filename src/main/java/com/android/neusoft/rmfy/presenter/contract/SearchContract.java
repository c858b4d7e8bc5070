package com.android.neusoft.rmfy.presenter.contract;

import com.android.neusoft.rmfy.base.mvp.MvpPresenter;
import com.android.neusoft.rmfy.base.mvp.MvpView;

/**
 * 修改密码契约类
 */

public interface SearchContract {

    /**
     * Declares no methods beyond MvpPresenter.
     */
    interface Presenter extends MvpPresenter {

    }

    /**
     * Reports the result of a password change.
     */
    interface View extends MvpView {
        /**
         * 密码修改成功
         *
         * @param message 提示
         */
        void onPasswordChanged(String message);

        /**
         * 密码修改失败
         *
         * @param message 失败原因
         */
        void onPasswordChangeFailed(String message);
    }
}
