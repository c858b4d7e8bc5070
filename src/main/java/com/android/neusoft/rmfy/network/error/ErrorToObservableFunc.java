package com.android.neusoft.rmfy.network.error;

import com.android.neusoft.rmfy.net.response.ApiException;

import java.io.IOException;

import retrofit2.HttpException;
import rx.Observable;
import rx.functions.Func1;

/**
 * Turns a failed request into an ApiException carrying what the screens tell apart: the server
 * could not be reached, or it refused the token.
 */
public class ErrorToObservableFunc<T> implements Func1<Throwable, Observable<? extends T>> {
    public static final int OTHER_ERROR = 1001;
    public static final int NETWORK_ERROR = 1002;
    public static final int TOKEN_INVALID = 1004;

    /**
     * Always re-emits the failure wrapped, so subscribers downstream only ever see ApiException.
     */
    @Override
    public Observable<? extends T> call(Throwable throwable) {
        int code = OTHER_ERROR;
        // Any other HTTP status, such as 500, falls through to OTHER_ERROR.
        if (throwable instanceof HttpException && ((HttpException) throwable).code() == 401) {
            code = TOKEN_INVALID;
        } else if (throwable instanceof IOException) {
            // No connection, refused, unknown host or timed out.
            code = NETWORK_ERROR;
        }
        return Observable.error(new ApiException(throwable, code));
    }
}
