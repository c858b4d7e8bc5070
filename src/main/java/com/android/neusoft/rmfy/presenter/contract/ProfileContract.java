package com.android.neusoft.rmfy.presenter.contract;

import android.graphics.Bitmap;

import com.android.neusoft.rmfy.base.mvp.MvpPresenter;
import com.android.neusoft.rmfy.base.mvp.MvpView;

/**
 * 找回密码契约类
 */

public interface ProfileContract {
    /**
     * Declares no methods beyond MvpPresenter.
     */
    interface Presenter extends MvpPresenter {

    }

    /**
     * Each result of the captcha, SMS code and password reset has its own method.
     */
    interface View extends MvpView {

        /**
         * 显示图片验证码
         *
         * @param captcha 验证码图片
         */
        void showCaptcha(Bitmap captcha);

        /**
         * 密码重置成功
         *
         * @param message 提示
         */
        void onResetSuccess(String message);

        /**
         * 密码重置失败
         *
         * @param message 失败原因
         */
        void onResetFailed(String message);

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
