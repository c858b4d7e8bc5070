/*
 * Runs real API calls and plain Rx errors through ErrorToObservableFunc and a BaseSubscriber, and
 * returns the ApiException that onApiError was given. failureOf adds the mapping step before
 * subscribing; handedOver subscribes without it.
 */
package com.android.neusoft.rmfy;

import com.android.neusoft.rmfy.app.RmfyApp;
import com.android.neusoft.rmfy.net.response.ApiException;
import com.android.neusoft.rmfy.network.BaseSubscriber;
import com.android.neusoft.rmfy.network.api.ApiService;
import com.android.neusoft.rmfy.network.error.ErrorToObservableFunc;
import com.android.neusoft.rmfy.server.RmfyServer;

import org.junit.Test;

import java.util.concurrent.atomic.AtomicReference;

import rx.Observable;

import static org.junit.Assert.assertEquals;

/**
 * A failed request reaches the subscriber's onApiError with the code the screens act on.
 */
public class ErrorMappingTest extends AppTestBase {

    private ApiException failureOf(Observable<?> call) {
        return handedOver(call.onErrorResumeNext(new ErrorToObservableFunc<>()));
    }

    private ApiException handedOver(Observable<?> call) {
        // Read right after subscribe returns: it holds null if onApiError has not run by then.
        final AtomicReference<ApiException> failure = new AtomicReference<>();
        call.subscribe(new BaseSubscriber<Object>() {
            @Override
            protected void onApiError(ApiException e) {
                failure.set(e);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(Object o) {
            }
        });
        return failure.get();
    }

    @Test
    public void refusedTokenIs1004AndUnreachableServerIs1002() {
        ApiService api = RmfyApp.getInstance().getAppComponent().apiService();
        assertEquals(1004, failureOf(api.searchUserInfo("no-such-token")).errorCode);

        // Stopping the server makes the next request fail to connect, which is mapped to 1002; the
        // finally block restarts the server on the same port even when the assertion fails.
        server.stop();
        try {
            assertEquals(1002, failureOf(api.getAllNotices(1, 10)).errorCode);
        } finally {
            server = RmfyServer.start(port);
        }
    }

    @Test
    public void otherFailuresAre1001() {
        // An arbitrary exception comes out as 1001 whether it passes through ErrorToObservableFunc
        // or reaches the subscriber unmapped.
        assertEquals(1001, failureOf(Observable.error(new IllegalStateException("bad answer"))).errorCode);
        // A failure that was not mapped still reaches onApiError.
        assertEquals(1001, handedOver(Observable.error(new IllegalStateException("not mapped"))).errorCode);
    }
}
