package com.android.neusoft.rmfy.presenter.contract;

import android.graphics.Bitmap;

import com.android.neusoft.rmfy.base.mvp.MvpPresenter;
import com.android.neusoft.rmfy.base.mvp.MvpView;
import com.android.neusoft.rmfy.model.bean.UserCheckEntity;
import com.android.neusoft.rmfy.net.response.ObjectResponse;

/**
 * 个人信息契约类
 */

public interface UserInfoContract {

    /**
     * Declares no methods beyond MvpPresenter.
     */
    interface Presenter extends MvpPresenter {

    }

    interface View extends MvpView {

        void showAvatar(Bitmap bitmap);

        /**
         * Gets the whole response, not only its data, so the view can also read the response
         * fields itself.
         */
        void showUserCheck(ObjectResponse<UserCheckEntity> response);
        /**
         * 显示姓名
         *
         * @param name 姓名
         */
        void showName(String name);

        /**
         * 显示手机号
         *
         * @param phone 手机号
         */
        void showPhone(String phone);

        /**
         * 显示电子邮箱
         *
         * @param email 电子邮箱
         */
        void showEmail(String email);

        /**
         * 显示联系地址
         *
         * @param address 联系地址
         */
        void showAddress(String address);
    }
}
