/*
 * Sends a password change to the server through ApiService and reports the outcome to the view.
 * changePassword shows loading, then builds the request with the scheduler transformer and the
 * error-to-observable mapping applied, and routes the reply: code 200 gives a fixed success
 * message, and any other code passes the server's message to the failure callback. Network and
 * invalid-token errors get their own view calls, and every API error is logged and ends the
 * loading state.
 */
package com.android.neusoft.rmfy.presenter;

import com.android.neusoft.rmfy.base.mvp.BasePresenter;
import com.android.neusoft.rmfy.model.bean.SimpleEntity;
import com.android.neusoft.rmfy.net.response.ApiException;
import com.android.neusoft.rmfy.net.response.ObjectResponse;
import com.android.neusoft.rmfy.network.BaseSubscriber;
import com.android.neusoft.rmfy.network.api.ApiService;
import com.android.neusoft.rmfy.network.error.ErrorToObservableFunc;
import com.android.neusoft.rmfy.presenter.contract.SearchContract;
import com.android.neusoft.rmfy.common.rx.SchedulerTransformers;

import rx.Subscription;

/**
 * Sends the change of password for the signed-in user.
 */
public class PasswordPresenter extends BasePresenter<SearchContract.View> implements SearchContract.Presenter {
    /**
     * Set once in the constructor and used for every request; the factory passes in the instance
     * from its provider.
     */
    ApiService apiService;

    public PasswordPresenter(ApiService apiService) {
        this.apiService = apiService;
    }

    /**
     * 修改密码
     */
    public void changePassword(String password, String newPassword, String confirmPassword, String token) {
        // Loading starts before the request is built, so every path below must end in hideLoading
        // for the indicator to go away.
        view.showLoading();
        Subscription subscription = apiService.changePassword(password, newPassword, confirmPassword, token)
                .compose(SchedulerTransformers.<ObjectResponse<SimpleEntity>>transformer())
                .onErrorResumeNext(new ErrorToObservableFunc<ObjectResponse<SimpleEntity>>())
                .subscribe(new BaseSubscriber<ObjectResponse<SimpleEntity>>() {

                    @Override
                    public void onNext(ObjectResponse<SimpleEntity> data) {
                        handleChange(data);
                    }

                    @Override
                    public void onCompleted() {
                        // Hiding here covers both the success and the server-failure case, since
                        // both arrive through onNext before completion.
                        view.hideLoading();
                    }

                    public void handleChange(ObjectResponse<SimpleEntity> data) {
                        if (data.getCode() == 200) {
                            view.onPasswordChanged("密码修改成功");
                        } else {
                            //否则就是修改失败,获取失败的原因
                            view.onPasswordChangeFailed(data.getMessage());
                        }
                    }

                    @Override
                    protected void onApiError(ApiException e) {
                        // Error codes other than these two reach no dedicated view call; they are
                        // only logged before loading is hidden.
                        if (e.errorCode == ErrorToObservableFunc.NETWORK_ERROR) {
                            view.showNetworkError();
                        } else if (e.errorCode == ErrorToObservableFunc.TOKEN_INVALID) {
                            view.showTokenInvalid();
                        }
                        com.orhanobut.logger.Logger.e(e, e.getMessage());

                        view.hideLoading();
                    }

                });
        addSubscribe(subscription);
    }
}
