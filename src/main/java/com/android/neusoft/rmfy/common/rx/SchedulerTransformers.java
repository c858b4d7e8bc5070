/*
 * Shared Transformer, applied with compose, that runs upstream work on the io scheduler and
 * delivers results on the Android main thread.
 */
package com.android.neusoft.rmfy.common.rx;

import rx.Observable;

/**
 * 切换线程Transformer封装
 */
public class SchedulerTransformers {

    public static <T> Observable.Transformer<T, T> transformer() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
            }
        };
    }
}
