package com.android.neusoft.rmfy.presenter.contract;

import android.graphics.Bitmap;

import com.android.neusoft.rmfy.base.mvp.MvpPresenter;
import com.android.neusoft.rmfy.base.mvp.MvpView;

/**
 * 我的栏目契约类
 */

public interface ProfileContract {
    /**
     * Declares no methods beyond MvpPresenter.
     */
    interface Presenter extends MvpPresenter {

    }

    /**
     * Each field of the profile has its own setter, so the presenter can update them one at a
     * time.
     */
    interface View extends MvpView {

        /**
         * 显示头像
         *
         * @param avatar 头像
         */
        void showAvatar(Bitmap avatar);

        /**
         * 显示姓名
         *
         * @param name 姓名
         */
        void showName(String name);

        /**
         * 显示昵称
         *
         * @param nickname 昵称
         */
        void showNickname(String nickname);

        /**
         * 显示个性签名
         *
         * @param signature 个性签名
         */
        void showSignature(String signature);

        /**
         * 显示性别
         *
         * @param gender 性别
         */
        void showGender(String gender);
    }
}
