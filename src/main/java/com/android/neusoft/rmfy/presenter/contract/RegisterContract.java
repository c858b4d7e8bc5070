package com.android.neusoft.rmfy.presenter.contract;

import com.android.neusoft.rmfy.base.mvp.MvpPresenter;
import com.android.neusoft.rmfy.base.mvp.MvpView;

public interface RegisterContract {

    /**
     * Declares no methods beyond MvpPresenter.
     */
    interface Presenter extends MvpPresenter {

    }

    /**
     * Logout and the message-switch update each report success and failure.
     */
    interface View extends MvpView {

        void onLogoutFailed(String msg);

        void onSwitchFailed(String msg);

        void onLogoutSuccess();

        void onSwitchSaved();
    }
}
