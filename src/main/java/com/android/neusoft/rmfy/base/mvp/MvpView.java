package com.android.neusoft.rmfy.base.mvp;

/**
 * What every screen shows for a presenter: its loading state and the two failures that every
 * request can end in.
 */
public interface MvpView {
    void showLoading();

    /**
     * This can be called when nothing is loading, and PagedListActivity checks each indicator
     * before stopping it.
     */
    void hideLoading();

    /**
     * The request could not reach the server (error 1002).
     */
    void showNetworkError();

    /**
     * The server refused the stored token (error 1004): the user has to log in again.
     */
    void showTokenInvalid();
}
