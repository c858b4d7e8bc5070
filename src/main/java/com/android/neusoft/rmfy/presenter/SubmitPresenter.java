/*
 * Sends two account requests for the bound view, logout and the update of four message switches,
 * and reports each outcome through view callbacks. Both chains pass the whole ObjectResponse
 * through an identity map so the subscriber can switch on its code. Codes 200, 401 and any other
 * code each reach a different view method. Stream errors are handled by ErrorToObservableFunc, and
 * onApiError shows network or token-invalid messages and logs the error. Neither method calls
 * showLoading, but both call hideLoading when the stream completes.
 */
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
 * Logs the user out and saves the message switches for the mine screen.
 */
public class SubmitPresenter extends BasePresenter<RegisterContract.View> implements RegisterContract.Presenter{
    ApiService api;

    public SubmitPresenter(ApiService api) {
        this.api = api;
    }

    /**
     * 退出登录
     */
    public void logout(String token) {
        // The token comes from the caller rather than from preferences.
        addSubscribe(api.logout(token)
                .compose(SchedulerTransformers.<ObjectResponse<SimpleEntity>>transformer())
                .map(new Func1<ObjectResponse<SimpleEntity>, ObjectResponse<SimpleEntity>>() {
                    // Identity map: non-200 replies stay items, so handleLogoutResult can tell 401
                    // apart from other failures.
                    @Override
                    public ObjectResponse<SimpleEntity> call(ObjectResponse<SimpleEntity> response) {
                        return response;
                    }
                })
                .onErrorResumeNext(new ErrorToObservableFunc<ObjectResponse<SimpleEntity>>())
                .subscribe(new BaseSubscriber<Object>() {

                    // 将ApiService返回的结果归类给相应的方法处理
                    public void handleLogoutResult(ObjectResponse<SimpleEntity> response) {
                        // Here a reply code of 401 is treated like API error 1004 and shows
                        // token-invalid; every other non-200 code shows the server message.
                        switch (response.getCode()) {
                            case 200:
                                view.onLogoutSuccess();
                                break;
                            case 401:
                                view.showTokenInvalid();
                                break;
                            default:
                                //否则就是失败,获取失败的原因
                                view.onLogoutFailed(response.getMessage());
                                break;
                        }
                    }

                    // Hides loading once the reply has been handled, although this presenter never
                    // shows it.
                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onNext(Object obj) {
                        // 将ApiService返回的结果归类给相应的方法处理
                        handleLogoutResult((ObjectResponse<SimpleEntity>) obj);
                    }

                    // This error path calls neither hideLoading nor onLogoutFailed; a code other
                    // than network or token-invalid is only logged.
                    @Override
                    protected void onApiError(ApiException e) {
                        if (e.errorCode == ErrorToObservableFunc.NETWORK_ERROR) {
                            view.showNetworkError();
                        } else if (e.errorCode == ErrorToObservableFunc.TOKEN_INVALID) {
                            view.showTokenInvalid();
                        }
                        com.orhanobut.logger.Logger.e(e, e.getMessage());
                    }

                }));
    }

    /**
     * 提交消息开关
     */
    public void updateMessageSwitch(int informationSwitch, int journalSwitch, int expireSwitch, int sameNameSwitch,
                                    String deviceId) {
        // The four switch values are sent exactly as passed, with no range check here, together
        // with the device id rather than a token.
        addSubscribe(api.updateMessageSwitch(informationSwitch, journalSwitch, expireSwitch, sameNameSwitch, deviceId)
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
                    public void handleSwitchResult(ObjectResponse<SimpleEntity> response) {
                        // Code 200 reports the switches saved; 401 shows token-invalid; other codes
                        // show the message.
                        switch (response.getCode()) {
                            // The SimpleEntity data in the reply is not read on any branch; only
                            // the code and message matter.
                            case 200:
                                view.onSwitchSaved();
                                break;
                            case 401:
                                view.showTokenInvalid();
                                break;
                            default:
                                //否则就是失败,获取失败的原因
                                view.onSwitchFailed(response.getMessage());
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
                        handleSwitchResult((ObjectResponse<SimpleEntity>) obj);
                    }

                    // As in logout, an API error only produces the network or token-invalid
                    // message and a log entry. onSwitchFailed is reached only by replies whose
                    // code is neither 200 nor 401.
                    @Override
                    protected void onApiError(ApiException e) {
                        if (e.errorCode == ErrorToObservableFunc.NETWORK_ERROR) {
                            view.showNetworkError();
                        } else if (e.errorCode == ErrorToObservableFunc.TOKEN_INVALID) {
                            view.showTokenInvalid();
                        }
                        com.orhanobut.logger.Logger.e(e, e.getMessage());
                    }

                }));
    }
}
