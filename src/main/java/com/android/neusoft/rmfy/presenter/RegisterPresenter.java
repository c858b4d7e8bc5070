/*
 * Drives a registration screen through UserInfoContract.View. It fetches a captcha image, requests
 * an SMS code, checks whether a user name exists and submits the registration, each as an
 * independent ApiService call kept via addSubscribe. The register, SMS and user-check calls share
 * one shape: show loading, apply the scheduler transformer, pass the whole ObjectResponse through
 * an identity map, route stream failures through ErrorToObservableFunc, and react to the response
 * in a BaseSubscriber. loadCaptcha works differently: it picks its own threads, decodes the raw
 * body into a Bitmap and only prints errors. Apart from the injected ApiService, no state is kept
 * between calls.
 */
package com.android.neusoft.rmfy.presenter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import okhttp3.ResponseBody;

import com.android.neusoft.rmfy.base.mvp.BasePresenter;
import com.android.neusoft.rmfy.model.bean.RegisterEntity;
import com.android.neusoft.rmfy.model.bean.SmsCodeEntity;
import com.android.neusoft.rmfy.model.bean.UserCheckEntity;
import com.android.neusoft.rmfy.network.BaseSubscriber;
import com.android.neusoft.rmfy.network.api.ApiService;
import com.android.neusoft.rmfy.network.error.ErrorToObservableFunc;
import com.android.neusoft.rmfy.net.response.ApiException;
import com.android.neusoft.rmfy.net.response.ObjectResponse;
import com.android.neusoft.rmfy.presenter.contract.UserInfoContract;
import com.android.neusoft.rmfy.common.rx.SchedulerTransformers;

import java.io.IOException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.exceptions.Exceptions;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class RegisterPresenter extends BasePresenter<UserInfoContract.View> implements
        UserInfoContract.Presenter {

    ApiService apiService;

    public RegisterPresenter(ApiService apiService) {
        this.apiService = apiService;
    }

    /**
     * All eight values go to the server unchanged; nothing here compares password with
     * confirmPassword or checks any field before the request.
     */
    public void register(String phone, String smsCode, String captcha,
                         String userName, String idNumber, String password, String confirmPassword, String deviceId) {
        view.showLoading();
        Subscription subscription = apiService.register(phone, smsCode, captcha, userName, idNumber,
                password, confirmPassword, deviceId)
                .compose(SchedulerTransformers.<ObjectResponse<RegisterEntity>>transformer())
                .map(new Func1<ObjectResponse<RegisterEntity>, ObjectResponse<RegisterEntity>>() {
                    @Override
                    public ObjectResponse<RegisterEntity> call(ObjectResponse<RegisterEntity> response) {
                        return response;
                    }
                })
                .onErrorResumeNext(new ErrorToObservableFunc())
                .subscribe(new BaseSubscriber<ObjectResponse<RegisterEntity>>() {

                    @Override
                    public void onNext(ObjectResponse<RegisterEntity> data) {
                        handleRegister(data);
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    // Code 200 reports a fixed success text and 401 is treated as an invalid
                    // token. Any other code forwards the server's text; for example, a 400 reply
                    // passes getMessage() to onRegisterFailed.
                    public void handleRegister(ObjectResponse<RegisterEntity> data) {
                        int result = data.getCode();
                        switch (result) {
                            case 200:
                                view.onRegisterSuccess("注册成功");
                                break;
                            case 401:
                                view.showTokenInvalid();
                                break;
                            default:
                                view.onRegisterFailed(data.getMessage());
                                break;
                        }
                    }

                    @Override
                    protected void onApiError(ApiException e) {
                        if (e.errorCode == ErrorToObservableFunc.NETWORK_ERROR) {
                            view.showNetworkError();
                        } else if (e.errorCode == ErrorToObservableFunc.TOKEN_INVALID) {
                            view.showTokenInvalid();
                        }

                        com.orhanobut.logger.Logger.e(e, e.getMessage());
                    }

                });
        addSubscribe(subscription);
    }

    /**
     * The captcha and device id are sent together with the phone number, so the captcha the user
     * read from loadCaptcha must be passed in here.
     */
    public void sendSmsCode(String phone, String captcha, String deviceId) {
        view.showLoading();
        Subscription subscription = apiService.sendSmsCode(phone, captcha, deviceId)
                .compose(SchedulerTransformers.<ObjectResponse<SmsCodeEntity>>transformer())
                .map(new Func1<ObjectResponse<SmsCodeEntity>, ObjectResponse<SmsCodeEntity>>() {
                    @Override
                    public ObjectResponse<SmsCodeEntity> call(ObjectResponse<SmsCodeEntity> response) {
                        return response;
                    }
                })
                .onErrorResumeNext(new ErrorToObservableFunc())
                .subscribe(new BaseSubscriber<ObjectResponse<SmsCodeEntity>>() {

                    @Override
                    public void onNext(ObjectResponse<SmsCodeEntity> data) {
                        handleSmsCode(data);
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    // On 200 the code string from the payload goes to onSmsCodeSent. This reads
                    // getData() directly, so it relies on a non-null payload whenever the code is
                    // 200.
                    public void handleSmsCode(ObjectResponse<SmsCodeEntity> data) {
                        int result = data.getCode();
                        switch (result) {
                            case 200:
                                view.onSmsCodeSent(data.getData().getSmscode());
                                break;
                            case 401:
                                view.showTokenInvalid();
                                break;
                            default:
                                view.onSmsCodeFailed(data.getMessage());
                                break;
                        }
                    }

                    @Override
                    protected void onApiError(ApiException e) {
                        if (e.errorCode == ErrorToObservableFunc.NETWORK_ERROR) {
                            view.showNetworkError();
                        } else if (e.errorCode == ErrorToObservableFunc.TOKEN_INVALID) {
                            view.showTokenInvalid();
                        }

                        // Appending an empty string turns a null message into the text "null"
                        // before it is logged.
                        com.orhanobut.logger.Logger.e(e, e.getMessage() + "");
                    }

                });
        addSubscribe(subscription);
    }

    /**
     * Fetches the captcha for key as a raw response body, bypassing the shared transformer and
     * ErrorToObservableFunc, and does not show a loading state.
     */
    public void loadCaptcha(String key) {
        addSubscribe(apiService.getKaptcha(key)
                .subscribeOn(Schedulers.io()).map(new Func1<ResponseBody, Bitmap>() {
                    @Override
                    public Bitmap call(ResponseBody responseBody) {
                        byte[] bytes;
                        try {
                            // bytes() reads the whole body into memory. Its checked IOException is
                            // wrapped by Exceptions.propagate into an unchecked one, which ends
                            // the stream through onError.
                            bytes = responseBody.bytes();
                        } catch (IOException e) {
                            throw Exceptions.propagate(e);
                        }
                        // BitmapFactory returns null when the bytes are not a decodable image, and
                        // that null is passed on to showCaptcha as is.
                        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Bitmap>() {

                    @Override
                    public void onNext(Bitmap data) {
                        handleBitmap(data);
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    public void handleBitmap(Bitmap bitmap) {
                        view.showCaptcha(bitmap);
                    }
                }));
    }

    /**
     * Asks the server whether username already exists, showing loading while the request runs.
     */
    public void checkUser(String username) {
        view.showLoading();
        Subscription subscription = apiService.checkUserExists(username)
                .compose(SchedulerTransformers.<ObjectResponse<UserCheckEntity>>transformer())
                .map(new Func1<ObjectResponse<UserCheckEntity>, ObjectResponse<UserCheckEntity>>() {
                    @Override
                    public ObjectResponse<UserCheckEntity> call(ObjectResponse<UserCheckEntity> response) {
                        return response;
                    }
                })
                .onErrorResumeNext(new ErrorToObservableFunc())
                .subscribe(new BaseSubscriber<ObjectResponse<UserCheckEntity>>() {

                    @Override
                    public void onNext(ObjectResponse<UserCheckEntity> data) {
                        handleUserCheck(data);
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    // The whole response goes to the view, which decides from its code and payload
                    // what to show; nothing is interpreted here.
                    public void handleUserCheck(ObjectResponse<UserCheckEntity> data) {
                        view.showUserCheck(data);
                    }

                    @Override
                    protected void onApiError(ApiException e) {
                        if (e.errorCode == ErrorToObservableFunc.NETWORK_ERROR) {
                            view.showNetworkError();
                        } else if (e.errorCode == ErrorToObservableFunc.TOKEN_INVALID) {
                            view.showTokenInvalid();
                        }

                        com.orhanobut.logger.Logger.e(e, e.getMessage());
                    }

                });
        addSubscribe(subscription);
    }
}
