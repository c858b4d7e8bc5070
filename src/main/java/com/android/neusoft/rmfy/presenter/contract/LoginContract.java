/*
 * Contract for the login flow: the view shows a captcha bitmap, the returned Account, the
 * LoginEntity result and error text, and closes its progress indicator. The presenter adds no
 * methods.
 */
package com.android.neusoft.rmfy.presenter.contract;

import android.graphics.Bitmap;

import com.android.neusoft.rmfy.base.mvp.MvpPresenter;
import com.android.neusoft.rmfy.base.mvp.MvpView;
import com.android.neusoft.rmfy.model.bean.Account;
import com.android.neusoft.rmfy.model.bean.LoginEntity;

public interface LoginContract {

    interface Presenter extends MvpPresenter {

    }

    /**
     * 提供验证码输入界面
     */
    interface View extends MvpView {
        void showCaptcha(Bitmap bitmap);

        /**
         * 将账号密码发送给服务器后，显示服务端返回的信息
         */
        void showAccount(Account account);

        /**
         * 将登录结果显示到界面上
         */
        void showLoginResult(LoginEntity login);

        void showError(String message);

        void dismissProgress();
    }
}
