package com.android.neusoft.rmfy.base.mvp;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Holds the attached view and the presenter's requests; detaching drops the view and cancels the
 * requests, so no answer reaches a screen that is gone.
 */
public class BasePresenter<V extends MvpView> implements MvpPresenter {
    protected V view;
    /**
     * This is created on the first addSubscribe and dropped on detach.
     */
    private CompositeSubscription subscriptions;

    public void attachView(V view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
        if (subscriptions != null) {
            subscriptions.unsubscribe();
            // An unsubscribed CompositeSubscription cancels anything added to it later. Dropping
            // it makes the next addSubscribe start a fresh set.
            subscriptions = null;
        }
    }

    protected void addSubscribe(Subscription subscription) {
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
        subscriptions.add(subscription);
    }
}
