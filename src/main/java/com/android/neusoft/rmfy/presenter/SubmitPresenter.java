package com.android.neusoft.rmfy.presenter;

import com.android.neusoft.rmfy.base.mvp.BasePresenter;
import com.android.neusoft.rmfy.model.bean.SimpleEntity;
import com.android.neusoft.rmfy.net.response.ApiException;
import com.android.neusoft.rmfy.net.response.ObjectResponse;
import com.android.neusoft.rmfy.network.BaseSubscriber;
import com.android.neusoft.rmfy.network.api.ApiService;
import com.android.neusoft.rmfy.network.error.ErrorToObservableFunc;
import com.android.neusoft.rmfy.presenter.contract.RegisterContract;
import com.android.neusoft.rmfy.common.rx.SchedulerTransformers;

import rx.functions.Func1;

/**
 * Sends a phone number and then a message-switch update, driving the countdown in the view.
 */
public class SubmitPresenter extends BasePresenter<RegisterContract.View> implements RegisterContract.Presenter{
    ApiService api;

    public SubmitPresenter(ApiService api) {
        this.api = api;
    }

    /**
     * 获取手机验证码
     */
    public void submit(String phone) {
        // The phone number goes through api.logout; code 200 starts the countdown.
        addSubscribe(api.logout(phone)
                .compose(SchedulerTransformers.<ObjectResponse<SimpleEntity>>transformer())
                .map(new Func1<ObjectResponse<SimpleEntity>, ObjectResponse<SimpleEntity>>() {
                    @Override
                    public ObjectResponse<SimpleEntity> call(ObjectResponse<SimpleEntity> response) {
                        return response;
                    }
                })
                .onErrorResumeNext(new ErrorToObservableFunc<ObjectResponse<SimpleEntity>>())
                .subscribe(new BaseSubscriber<Object>() {

                    // 将ApiService返回的结果归类给相应的方法处理
                    public void handleSubmitResult(ObjectResponse<SimpleEntity> response) {
                        // Here a reply code of 401 is treated like API error 1004 and shows
                        // token-invalid; every other non-200 code shows the server message as a
                        // phone error.
                        switch (response.getCode()) {
                            case 200:
                                view.startCountdown();
                                break;
                            case 401:
                                view.showTokenInvalid();
                                break;
                            default:
                                //否则就是失败,获取失败的原因
                                String msg = response.getMessage();
                                view.showPhoneError(msg);
                                break;
                        }
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onNext(Object obj) {
                        // 将ApiService返回的结果归类给相应的方法处理
                        handleSubmitResult((ObjectResponse<SimpleEntity>) obj);
                    }

                    @Override
                    protected void onApiError(ApiException e) {
                        if (e.errorCode == 1002) {
                            view.showNetworkError();
                        } else if (e.errorCode == 1004) {
                            view.showTokenInvalid();
                        }
                        // Neither onApiError here hides loading; only onCompleted does.
                        com.orhanobut.logger.Logger.e(e, e.getMessage());
                    }

                }));
    }

    /**
     * 提交手机验证码
     */
    public void submitReport(int type, int projectType, int messageType, int messageFlag, String header) {
        // The header argument is passed through unchanged to updateMessageSwitch.
        addSubscribe(api.updateMessageSwitch(type, projectType, messageType, messageFlag, header)
                .compose(SchedulerTransformers.<ObjectResponse<SimpleEntity>>transformer())
                .map(new Func1<ObjectResponse<SimpleEntity>, ObjectResponse<SimpleEntity>>() {
                    @Override
                    public ObjectResponse<SimpleEntity> call(ObjectResponse<SimpleEntity> response) {
                        return response;
                    }
                })
                .onErrorResumeNext(new ErrorToObservableFunc<ObjectResponse<SimpleEntity>>())
                .subscribe(new BaseSubscriber<Object>() {

                    // 将ApiService返回的结果归类给相应的方法处理
                    public void handleReportResult(ObjectResponse<SimpleEntity> response) {
                        // Code 200 stops the countdown; 401 shows token-invalid; other codes show
                        // the message as a code error.
                        switch (response.getCode()) {
                            case 200:
                                view.stopCountdown();
                                break;
                            case 401:
                                view.showTokenInvalid();
                                break;
                            default:
                                //否则就是失败,获取失败的原因
                                String msg = response.getMessage();
                                view.showCodeError(msg);
                                break;
                        }
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onNext(Object obj) {
                        // 将ApiService返回的结果归类给相应的方法处理
                        handleReportResult((ObjectResponse<SimpleEntity>) obj);
                    }

                    @Override
                    protected void onApiError(ApiException e) {
                        if (e.errorCode == 1002) {
                            view.showNetworkError();
                        } else if (e.errorCode == 1004) {
                            view.showTokenInvalid();
                        }
                        com.orhanobut.logger.Logger.e(e, e.getMessage());
                    }

                }));
    }
}
