/*
 * Fetches the notice list twenty per page through getAllNotices and feeds it to a NoticeContract
 * view, sending no token with the request. refresh() restarts at page 1 and loadMore() asks for
 * the next page, and the page counter is the only state the two share. Each request passes through
 * the scheduler transformer, a map that yields the list only for code 200 and null otherwise,
 * ErrorToObservableFunc, and a BaseSubscriber that updates the view. Subscriptions are kept
 * through addSubscribe.
 */
package com.android.neusoft.rmfy.presenter;

import com.android.neusoft.rmfy.base.mvp.BasePresenter;
import com.android.neusoft.rmfy.model.bean.NoticeEntity;
import com.android.neusoft.rmfy.network.BaseSubscriber;
import com.android.neusoft.rmfy.network.api.ApiService;
import com.android.neusoft.rmfy.network.error.ErrorToObservableFunc;
import com.android.neusoft.rmfy.net.response.ApiException;
import com.android.neusoft.rmfy.net.response.ListResponse;
import com.android.neusoft.rmfy.presenter.contract.NoticeContract;
import com.android.neusoft.rmfy.common.rx.SchedulerTransformers;

import java.util.List;

import rx.Subscription;
import rx.functions.Func1;

public class NoticePresenter extends BasePresenter<NoticeContract.View> implements
        NoticeContract.Presenter {

    ApiService apiService;
    /**
     * Last page requested. It is reset to 1 by refresh(), raised by each loadMore() and lowered
     * again when that load fails.
     */
    private int currentPage = 1;

    public NoticePresenter(ApiService apiService) {
        this.apiService = apiService;
    }

    public void refresh() {
        currentPage = 1;
        // With a page size of 20, page n covers items 20(n-1)+1 to 20n; for example, page 2 holds
        // items 21 to 40.
        Subscription subscription = apiService.getAllNotices(currentPage, 20)
                .compose(SchedulerTransformers.<ListResponse<NoticeEntity>>transformer())
                .map(new Func1<ListResponse<NoticeEntity>, List<NoticeEntity>>() {
                    @Override
                    public List<NoticeEntity> call(ListResponse<NoticeEntity> response) {
                        // A non-200 code is turned into a null list, not an error, so onNext
                        // handles it instead of onApiError.
                        if (response.getCode() == 200) {
                            return response.getData();
                        } else {
                            return null;
                        }
                    }
                })
                .onErrorResumeNext(new ErrorToObservableFunc())
                .subscribe(new BaseSubscriber<List<NoticeEntity>>() {

                    @Override
                    public void onNext(List<NoticeEntity> data) {
                        handleRefresh(data);
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    public void handleRefresh(List<NoticeEntity> data) {
                        // Both a null list and an empty list show the empty state; only a
                        // non-empty first page reaches showNotices.
                        if (data != null && data.size() > 0) {
                            view.showNotices(data);
                        } else {
                            view.showEmpty();
                        }
                        view.hideLoading();
                    }

                    @Override
                    protected void onApiError(ApiException e) {
                        // Only network and invalid-token codes get a specific message. Every error
                        // is logged, hides loading and shows the empty state.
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
        // The counter is raised before the call: from 1 it requests page 2, and currentPage is
        // already 2 while the request runs.
        Subscription subscription = apiService.getAllNotices(++currentPage, 20)
                .compose(SchedulerTransformers.<ListResponse<NoticeEntity>>transformer())
                .map(new Func1<ListResponse<NoticeEntity>, List<NoticeEntity>>() {
                    @Override
                    public List<NoticeEntity> call(ListResponse<NoticeEntity> response) {
                        if (response.getCode() == 200) {
                            return response.getData();
                        } else {
                            return null;
                        }
                    }
                })
                .onErrorResumeNext(new ErrorToObservableFunc())
                .subscribe(new BaseSubscriber<List<NoticeEntity>>() {

                    @Override
                    public void onNext(List<NoticeEntity> data) {
                        handleLoadMore(data);
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    public void handleLoadMore(List<NoticeEntity> data) {
                        // A non-null list is appended even when it is empty, and the raised page
                        // number is kept.
                        if (data != null) {
                            view.appendNotices(data);
                        } else {
                            // A non-200 reply rolls the counter back; for example, page 4 fails,
                            // the counter returns to 3, and the next call retries page 4.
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
                        // Errors roll the counter back in the same way but leave the displayed
                        // list untouched, since showEmpty is not called.
                        currentPage--;
                        view.hideLoading();
                    }


                });
        addSubscribe(subscription);
    }

}
