/*
 * Drives three network calls: loading the captcha, requesting an SMS code and resetting the
 * password. Each follows one pattern: call ApiService, turn failures into ApiException with
 * ErrorToObservableFunc, report to the view, and register the Subscription with the base
 * presenter. The captcha is decoded into a Bitmap off the main thread. The SMS and reset calls
 * show a loading indicator first and hide it again on completion or failure. A reply whose
 * envelope code is not 200 reaches the view as a failure carrying the server's message.
 */
package com.android.neusoft.rmfy.presenter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import okhttp3.ResponseBody;

import com.android.neusoft.rmfy.base.mvp.BasePresenter;
import com.android.neusoft.rmfy.model.bean.SimpleEntity;
import com.android.neusoft.rmfy.model.bean.SmsCodeEntity;
import com.android.neusoft.rmfy.net.response.ApiException;
import com.android.neusoft.rmfy.net.response.ObjectResponse;
import com.android.neusoft.rmfy.network.BaseSubscriber;
import com.android.neusoft.rmfy.network.api.ApiService;
import com.android.neusoft.rmfy.network.error.ErrorToObservableFunc;
import com.android.neusoft.rmfy.presenter.contract.ProfileContract;
import com.android.neusoft.rmfy.common.rx.SchedulerTransformers;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import java.io.IOException;

/**
 * Handles the captcha image, the SMS code and the password reset for the forgot-password screen.
 */
public class AccountPresenter extends BasePresenter<ProfileContract.View> implements ProfileContract.Presenter {
    /**
     * Set once by the constructor, which the factory feeds from its provider.
     */
    ApiService apiService;

    public AccountPresenter(ApiService apiService) {
        this.apiService = apiService;
    }

    /**
     * 加载图片验证码
     */
    public void loadCaptcha(String key) {
        // subscribeOn puts both the download and the decoding in map on the IO scheduler; only the
        // decoded result is moved to the main thread.
        Subscription subscription = apiService.getKaptcha(key)
                .subscribeOn(Schedulers.io())
                .map(new Func1<ResponseBody, Bitmap>() {
                    @Override
                    public Bitmap call(ResponseBody responseBody) {
                        // If reading the body throws, the array stays empty, decodeByteArray
                        // returns null, and that null goes on to showCaptcha.
                        byte[] bytes = new byte[0];
                        try {
                            bytes = responseBody.bytes();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new ErrorToObservableFunc<Bitmap>())
                .subscribe(new BaseSubscriber<Bitmap>() {

                    @Override
                    public void onNext(Bitmap bitmap) {
                        // Runs on the main thread because of the observeOn above.
                        view.showCaptcha(bitmap);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    protected void onApiError(ApiException e) {
                        // Only network and token failures get a message on screen; any other code
                        // is just logged.
                        if (e.errorCode == ErrorToObservableFunc.NETWORK_ERROR) {
                            view.showNetworkError();
                        } else if (e.errorCode == ErrorToObservableFunc.TOKEN_INVALID) {
                            view.showTokenInvalid();
                        }
                        com.orhanobut.logger.Logger.e(e, e.getMessage());
                    }

                });
        // Each call adds a new Subscription; calling loadCaptcha again starts another request
        // without ending the one before.
        addSubscribe(subscription);
    }

    /**
     * 获取短信验证码
     */
    public void requestSmsCode(String phone, String captcha, String deviceId) {
        // Every path that ends this request hides the indicator again: onCompleted after a reply,
        // onApiError after a failure.
        view.showLoading();
        Subscription subscription = apiService.sendSmsCode(phone, captcha, deviceId)
                .compose(SchedulerTransformers.<ObjectResponse<SmsCodeEntity>>transformer())
                .onErrorResumeNext(new ErrorToObservableFunc<ObjectResponse<SmsCodeEntity>>())
                .subscribe(new BaseSubscriber<ObjectResponse<SmsCodeEntity>>() {

                    @Override
                    public void onNext(ObjectResponse<SmsCodeEntity> data) {
                        handleSmsCode(data);
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    // Code 200 is the server's success code inside the envelope, separate from the
                    // HTTP status; on 200 the SMS code is read straight from data.
                    public void handleSmsCode(ObjectResponse<SmsCodeEntity> data) {
                        if (data.getCode() == 200) {
                            view.onSmsCodeSent(data.getData().getSmscode());
                        } else {
                            //否则就是发送失败,获取失败的原因
                            view.onSmsCodeFailed(data.getMessage());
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

                        view.hideLoading();
                        // Ends the countdown, so the code can be asked for again.
                        view.onSmsCodeFailed("验证码发送失败");
                    }

                });
        addSubscribe(subscription);
    }

    /**
     * 提交重置密码
     */
    public void resetPassword(String phone, String smsCode, String captcha, String password,
                               String confirmPassword, String deviceId) {
        // Same loading pattern as requestSmsCode; confirmPassword is passed through unchecked
        // here.
        view.showLoading();
        Subscription subscription = apiService.resetPassword(phone, smsCode, captcha, password, confirmPassword,
                deviceId)
                .compose(SchedulerTransformers.<ObjectResponse<SimpleEntity>>transformer())
                .onErrorResumeNext(new ErrorToObservableFunc<ObjectResponse<SimpleEntity>>())
                .subscribe(new BaseSubscriber<ObjectResponse<SimpleEntity>>() {

                    @Override
                    public void onNext(ObjectResponse<SimpleEntity> data) {
                        handleReset(data);
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    public void handleReset(ObjectResponse<SimpleEntity> data) {
                        // On 200 the view gets a fixed success text rather than the server's
                        // message; otherwise it gets the server's message.
                        if (data.getCode() == 200) {
                            view.onResetSuccess("密码重置成功");
                        } else {
                            //否则就是重置失败,获取失败的原因
                            view.onResetFailed(data.getMessage());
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

                        // Unlike requestSmsCode, a transport failure here tells the view nothing
                        // beyond the network or token message and the hidden indicator.
                        view.hideLoading();
                    }

                });
        addSubscribe(subscription);
    }
}
