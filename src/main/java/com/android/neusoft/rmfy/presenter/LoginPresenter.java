/*
 * Login-screen presenter with three independent requests: a captcha image, the login call, and the
 * account lookup made with a token. The login and account chains share one pattern: the shared
 * scheduler transformer, and an identity map that keeps the whole ObjectResponse so the subscriber
 * can read its code and message. They also share ErrorToObservableFunc for errors and a
 * BaseSubscriber that routes code 200 to the view's success method. The captcha chain instead sets
 * its own threads and uses a plain Subscriber, so its failures only print a stack trace and never
 * reach the view.
 */
package com.android.neusoft.rmfy.presenter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import okhttp3.ResponseBody;

import com.android.neusoft.rmfy.base.mvp.BasePresenter;
import com.android.neusoft.rmfy.model.bean.Account;
import com.android.neusoft.rmfy.model.bean.LoginEntity;
import com.android.neusoft.rmfy.net.response.ApiException;
import com.android.neusoft.rmfy.net.response.ObjectResponse;
import com.android.neusoft.rmfy.network.BaseSubscriber;
import com.android.neusoft.rmfy.network.api.ApiService;
import com.android.neusoft.rmfy.network.error.ErrorToObservableFunc;
import com.android.neusoft.rmfy.presenter.contract.LoginContract;
import com.android.neusoft.rmfy.common.rx.SchedulerTransformers;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.exceptions.Exceptions;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import java.io.IOException;

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter{
    ApiService api;

    public LoginPresenter(ApiService api) {
        this.api = api;
    }

    /**
     * 加载图片验证码
     */
    public void loadCaptcha(String key) {
        // Threads are chosen here rather than through SchedulerTransformers. The request and the
        // byte decoding in the map run on the io scheduler, and only the subscriber runs on the
        // Android main thread because observeOn comes after the map.
        addSubscribe(api.getKaptcha(key)
                .subscribeOn(Schedulers.io())
                .map(new Func1<ResponseBody, Bitmap>() {
                    @Override
                    public Bitmap call(ResponseBody responseBody) {
                        byte[] bytes;
                        try {
                            // bytes() reads the whole body into memory at once, which
                            // decodeByteArray needs since it takes an array and a length.
                            bytes = responseBody.bytes();
                        } catch (IOException e) {
                            // A body that cannot be read goes to onError, not to the view.
                            throw Exceptions.propagate(e);
                        }
                        // With undecodable data, BitmapFactory returns null, and that null reaches
                        // view.showCaptcha.
                        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {

                    public void handleCaptcha(Bitmap bitmap) {
                        view.showCaptcha(bitmap);
                    }

                    // Does nothing beyond the default; no loading state is shown for the captcha
                    // request.
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    // A failed captcha request, including an unreadable body, is only printed; the
                    // view is not called on this path.
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Object obj) {
                        // 将ApiService返回的结果归类给相应的方法处理
                        handleCaptcha((Bitmap) obj);
                    }

                }));
    }

    /**
     * 登录请求
     */
    public void login(String username, String password, String captcha, String deviceType, String deviceId,
                      String deviceToken) {
        // Loading is hidden in onCompleted, or in onApiError on an error.
        view.showLoading();

        // All six values are passed to ApiService unchanged; none is checked for null or empty
        // before the request.
        addSubscribe(api.login(username, password, captcha, deviceType, deviceId, deviceToken)
                .compose(SchedulerTransformers.<ObjectResponse<LoginEntity>>transformer())
                .map(new Func1<ObjectResponse<LoginEntity>, ObjectResponse<LoginEntity>>() {
                    // The reply passes through untouched, so a non-200 login arrives in onNext
                    // rather than as an error.
                    @Override
                    public ObjectResponse<LoginEntity> call(ObjectResponse<LoginEntity> loginEntity) {
                        return loginEntity;
                    }
                })
                .onErrorResumeNext(new ErrorToObservableFunc<ObjectResponse<LoginEntity>>())
                .subscribe(new BaseSubscriber<Object>() {

                    // 将ApiService返回的结果归类给相应的方法处理
                    public void handleLoginResult(ObjectResponse<LoginEntity> loginEntityObjectResponse) {
                        // Code 200 hands the LoginEntity to the view; any other code shows the
                        // server's message text, so a rejected login is a normal item, not an API
                        // error.
                        if (loginEntityObjectResponse.getCode() == 200) {
                            view.showLoginResult(loginEntityObjectResponse.getData());
                        } else {
                            //否则就是登录失败,获取失败的原因
                            view.showError(loginEntityObjectResponse.getMessage());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onNext(Object obj) {
                        // 将ApiService返回的结果归类给相应的方法处理
                        handleLoginResult((ObjectResponse<LoginEntity>) obj);
                    }

                    @Override
                    protected void onApiError(ApiException e) {
                        // Only network and token-invalid codes get their own view message; other
                        // codes are just logged, and loading is hidden in every case.
                        if (e.errorCode == ErrorToObservableFunc.NETWORK_ERROR) {
                            view.showNetworkError();
                        } else if (e.errorCode == ErrorToObservableFunc.TOKEN_INVALID) {
                            view.showTokenInvalid();
                        }
                        com.orhanobut.logger.Logger.e(e, e.getMessage());
                        view.hideLoading();
                    }

                }));
    }

    /**
     * 登录成功后请求个人信息
     */
    public void loadAccount(String token) {
        // On success, hideLoading in onCompleted closes this. A non-200 reply calls
        // dismissProgress before onCompleted hides loading, and an API error calls only
        // dismissProgress.
        view.showLoading();

        // The token is sent as the caller gives it; this method does not read it from storage.
        addSubscribe(api.searchUserInfo(token)
                .compose(SchedulerTransformers.<ObjectResponse<Account>>transformer())
                .map(new Func1<ObjectResponse<Account>, ObjectResponse<Account>>() {
                    @Override
                    public ObjectResponse<Account> call(ObjectResponse<Account> account) {
                        return account;
                    }
                })
                .onErrorResumeNext(new ErrorToObservableFunc<ObjectResponse<Account>>())
                .subscribe(new BaseSubscriber<Object>() {

                    // 将ApiService返回的结果归类给相应的方法处理
                    public void handleAccountResult(ObjectResponse<Account> account) {
                        // Only code 200 reaches showAccount; any other code drops the reply's
                        // message and just dismisses the progress.
                        if (account.getCode() == 200) {
                            view.showAccount(account.getData());
                        } else {
                            view.dismissProgress();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onNext(Object obj) {
                        // 将ApiService返回的结果归类给相应的方法处理
                        handleAccountResult((ObjectResponse<Account>) obj);
                    }

                    @Override
                    protected void onApiError(ApiException e) {
                        if (e.errorCode == ErrorToObservableFunc.NETWORK_ERROR) {
                            view.showNetworkError();
                        } else if (e.errorCode == ErrorToObservableFunc.TOKEN_INVALID) {
                            view.showTokenInvalid();
                        }
                        // On this path dismissProgress, not hideLoading, ends the progress shown
                        // at the start of loadAccount.
                        view.dismissProgress();

                        com.orhanobut.logger.Logger.e(e, e.getMessage());
                    }

                }));
    }
}
