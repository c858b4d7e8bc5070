package com.android.neusoft.rmfy.network;

import com.android.neusoft.rmfy.net.response.ApiException;
import com.android.neusoft.rmfy.network.error.ErrorToObservableFunc;

import rx.Subscriber;

/**
 * Hands every failure to onApiError as an ApiException; one that is not yet an ApiException gets
 * the code for other errors.
 */
public abstract class BaseSubscriber<T> extends Subscriber<T> {

    /**
     * Subclasses handle failures only in onApiError. Overriding onError again would bypass the
     * wrapping.
     */
    @Override
    public void onError(Throwable e) {
        if (e instanceof ApiException) {
            onApiError((ApiException) e);
        } else {
            onApiError(new ApiException(e, ErrorToObservableFunc.OTHER_ERROR));
        }
    }

    /**
     * Rx calls this instead of onCompleted, so work needed on both paths, such as hiding a loader,
     * must be done in both.
     */
    protected abstract void onApiError(ApiException e);
}
