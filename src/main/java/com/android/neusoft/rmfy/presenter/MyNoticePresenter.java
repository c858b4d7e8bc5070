/*
 * Loads the signed-in user's announcements ten per page from ApiService and pushes them to an
 * AnnouncementContract view. refresh() starts again at page 1 and loadMore() fetches the next
 * page. Both run the same chain: the shared scheduler transformer, a map that keeps the payload
 * only for code 200 and emits null otherwise, ErrorToObservableFunc for stream failures, and a
 * BaseSubscriber that updates the view. The page counter is the only state the two methods share,
 * so loadMore() depends on refresh() having reset it and on each failure rolling it back. Every
 * subscription is registered with addSubscribe.
 */
package com.android.neusoft.rmfy.presenter;

import com.android.neusoft.rmfy.base.mvp.BasePresenter;
import com.android.neusoft.rmfy.model.bean.MyNoticeEntity;
import com.android.neusoft.rmfy.network.BaseSubscriber;
import com.android.neusoft.rmfy.network.api.ApiService;
import com.android.neusoft.rmfy.network.error.ErrorToObservableFunc;
import com.android.neusoft.rmfy.net.response.ApiException;
import com.android.neusoft.rmfy.net.response.ObjectResponse;
import com.android.neusoft.rmfy.presenter.contract.AnnouncementContract;
import com.android.neusoft.rmfy.util.PrefsUtil;
import com.android.neusoft.rmfy.common.rx.SchedulerTransformers;

import rx.Subscription;
import rx.functions.Func1;

public class MyNoticePresenter extends BasePresenter<AnnouncementContract.View> implements AnnouncementContract.Presenter {

    ApiService apiService;
    /**
     * Read once in the constructor from preferences, with an empty-string default, so an instance
     * keeps sending whatever token was stored when it was built.
     */
    String token;
    /**
     * Number of the last page requested. It starts at 1, refresh() sets it back to 1, and each
     * loadMore() moves it up by one and back down when that call fails.
     */
    private int currentPage = 1;

    public MyNoticePresenter(ApiService apiService) {
        this.apiService = apiService;
        token = PrefsUtil.getString("token", "");
    }

    public void refresh() {
        currentPage = 1;

        // The page size is fixed at 10, so page n covers items 10(n-1)+1 to 10n; for example, page
        // 3 holds items 21 to 30.
        Subscription subscription = apiService.searchMyAnnouncements(currentPage, 10, token)
                .compose(SchedulerTransformers.<ObjectResponse<MyNoticeEntity>>transformer())
                .map(new Func1<ObjectResponse<MyNoticeEntity>, MyNoticeEntity>() {
                    @Override
                    public MyNoticeEntity call(ObjectResponse<MyNoticeEntity> response) {
                        // Any code other than 200 becomes a null item rather than an error, so it
                        // reaches onNext and is handled as "no data" instead of going through
                        // onApiError.
                        if (response.getCode() == 200) {
                            return response.getData();
                        } else {
                            return null;
                        }
                    }
                })
                .onErrorResumeNext(new ErrorToObservableFunc())
                .subscribe(new BaseSubscriber<MyNoticeEntity>() {

                    @Override
                    public void onNext(MyNoticeEntity data) {
                        handleRefresh(data);
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    public void handleRefresh(MyNoticeEntity data) {
                        // A null item (non-200 code) and a total of zero both end in the empty
                        // state. Otherwise the annList of page 1 is passed to showAnnouncements
                        // rather than appended.
                        if (data != null && data.getTotal() > 0) {
                            view.showAnnouncements(data.getAnnList());
                        } else {
                            view.showEmpty();
                        }
                        view.hideLoading();
                    }

                    @Override
                    protected void onApiError(ApiException e) {
                        // Network and invalid-token codes each get their own view message, and any
                        // other code is only logged. In every case loading is hidden and the empty
                        // state shown.
                        if (e.errorCode == ErrorToObservableFunc.NETWORK_ERROR) {
                            view.showNetworkError();
                        } else if (e.errorCode == ErrorToObservableFunc.TOKEN_INVALID) {
                            view.showTokenInvalid();
                        }

                        com.orhanobut.logger.Logger.e(e, e.getMessage());
                        view.hideLoading();
                        view.showEmpty();
                    }


                });
        addSubscribe(subscription);
    }

    public void loadMore() {
        // This is a pre-increment: with currentPage at 2 it requests page 3, and the counter
        // already reads 3 before the response arrives.
        Subscription subscription = apiService.searchMyAnnouncements(++currentPage, 10, token)
                .compose(SchedulerTransformers.<ObjectResponse<MyNoticeEntity>>transformer())
                .map(new Func1<ObjectResponse<MyNoticeEntity>, MyNoticeEntity>() {
                    @Override
                    public MyNoticeEntity call(ObjectResponse<MyNoticeEntity> response) {
                        if (response.getCode() == 200) {
                            return response.getData();
                        } else {
                            return null;
                        }
                    }
                })
                .onErrorResumeNext(new ErrorToObservableFunc())
                .subscribe(new BaseSubscriber<MyNoticeEntity>() {

                    @Override
                    public void onNext(MyNoticeEntity data) {
                        handleLoadMore(data);
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    public void handleLoadMore(MyNoticeEntity data) {
                        // Unlike refresh, any non-null page is appended, even one whose annList is
                        // empty, and the total is not checked.
                        if (data != null) {
                            view.appendAnnouncements(data.getAnnList());
                        } else {
                            // A non-200 reply undoes the increment so the next call asks for the
                            // same page. For example, page 3 fails, the counter drops back to 2,
                            // and the next loadMore() requests 3 again.
                            currentPage--;
                        }
                        view.hideLoading();
                    }

                    @Override
                    protected void onApiError(ApiException e) {
                        if (e.errorCode == ErrorToObservableFunc.NETWORK_ERROR) {
                            view.showNetworkError();
                        } else if (e.errorCode == ErrorToObservableFunc.TOKEN_INVALID) {
                            view.showTokenInvalid();
                        }

                        com.orhanobut.logger.Logger.e(e, e.getMessage());
                        // The same rollback applies to transport and API errors. The view keeps
                        // its current list because showEmpty is not called here.
                        currentPage--;
                        view.hideLoading();
                    }

                });
        addSubscribe(subscription);
    }

}
