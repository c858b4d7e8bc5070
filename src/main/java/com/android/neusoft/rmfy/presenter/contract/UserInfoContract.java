/*
 * Contract for a sign-up flow. The view shows a captcha bitmap and the result of a user check,
 * then the registration outcome as success or failure text. It also learns whether an SMS code was
 * sent, and on success that code is passed to onSmsCodeSent.
 */
package com.android.neusoft.rmfy.presenter.contract;

import android.graphics.Bitmap;

import com.android.neusoft.rmfy.base.mvp.MvpPresenter;
import com.android.neusoft.rmfy.base.mvp.MvpView;
import com.android.neusoft.rmfy.model.bean.UserCheckEntity;
import com.android.neusoft.rmfy.net.response.ObjectResponse;

/**
 * 注册契约类
 */

public interface UserInfoContract {

    interface Presenter extends MvpPresenter {

    }

    interface View extends MvpView {

        void showCaptcha(Bitmap bitmap);

        /**
         * Receives the whole ObjectResponse instead of only its UserCheckEntity, so any reading of
         * the response is left to the view.
         */
        void showUserCheck(ObjectResponse<UserCheckEntity> response);
        /**
         * 注册成功
         *
         * @param message 提示
         */
        void onRegisterSuccess(String message);

        /**
         * 注册失败
         *
         * @param message 失败原因
         */
        void onRegisterFailed(String message);

        /**
         * 短信验证码已发送
         *
         * @param smsCode 短信验证码
         */
        void onSmsCodeSent(String smsCode);

        /**
         * 短信验证码发送失败
         *
         * @param message 失败原因
         */
        void onSmsCodeFailed(String message);
    }
}
