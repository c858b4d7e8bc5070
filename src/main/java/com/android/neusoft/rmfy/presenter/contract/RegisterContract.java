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
     * Phone and code errors have their own methods; the countdown is started and stopped by the
     * presenter.
     */
    interface View extends MvpView {

        void showPhoneError(String msg);

        void showCodeError(String msg);

        void startCountdown();

        void stopCountdown();
    }
}
