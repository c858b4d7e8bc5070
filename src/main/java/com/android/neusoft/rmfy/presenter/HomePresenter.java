/*
 * Home-screen presenter that fetches the first page of notices and the realtime statistics through
 * ApiService and pushes each result to the bound view. Each load method builds one Rx chain and
 * registers its subscription with addSubscribe. The chain applies the shared scheduler
 * transformer, then a map that keeps the payload only for reply code 200 and yields null
 * otherwise. Any stream error is handled by ErrorToObservableFunc, and a BaseSubscriber forwards
 * non-null results to the view. hideLoading is called after each item, on completion and on an API
 * error.
 */
package com.android.neusoft.rmfy.presenter;

import com.android.neusoft.rmfy.base.mvp.BasePresenter;
import com.android.neusoft.rmfy.model.bean.NoticeEntity;
import com.android.neusoft.rmfy.model.bean.PageViewEntity;
import com.android.neusoft.rmfy.model.bean.StatisticEntity;
import com.android.neusoft.rmfy.mapper.EntityMapper;
import com.android.neusoft.rmfy.network.BaseSubscriber;
import com.android.neusoft.rmfy.network.api.ApiService;
import com.android.neusoft.rmfy.network.error.ErrorToObservableFunc;
import com.android.neusoft.rmfy.net.response.ApiException;
import com.android.neusoft.rmfy.net.response.ListResponse;
import com.android.neusoft.rmfy.net.response.ObjectResponse;
import com.android.neusoft.rmfy.presenter.contract.StatisticsContract;
import com.android.neusoft.rmfy.common.rx.SchedulerTransformers;

import rx.functions.Func1;

import java.util.List;

public class HomePresenter extends BasePresenter<StatisticsContract.View> implements StatisticsContract.Presenter{
    /**
     * Set once by the constructor, which the factory fills from its ApiService provider.
     */
    ApiService api;
    /**
     * loadNotices sets this to 1 before each request, and nothing here advances it, so every call
     * asks for page 1 with a page size of 10.
     */
    private int page = 1;

    public HomePresenter(ApiService api) {
        this.api = api;
    }

    public void loadNotices() {
        page = 1;
        addSubscribe(api.getAllNotices(page, 10)
                .compose(SchedulerTransformers.<ListResponse<NoticeEntity>>transformer())
                .map(new Func1<ListResponse<NoticeEntity>, List<NoticeEntity>>() {
                    @Override
                    public List<NoticeEntity> call(ListResponse<NoticeEntity> response) {
                        // A reply with any code other than 200 becomes a null item rather than an
                        // error, so it goes through onNext and not onApiError.
                        if (response.getCode() == 200) {
                            return response.getData();
                        }
                        return null;
                    }
                })
                .onErrorResumeNext(new ErrorToObservableFunc<List<NoticeEntity>>())
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        // Only the network and token-invalid codes get a view message; any other
                        // code is just logged before loading is hidden.
                        if (e.errorCode == ErrorToObservableFunc.NETWORK_ERROR) {
                            view.showNetworkError();
                        } else if (e.errorCode == ErrorToObservableFunc.TOKEN_INVALID) {
                            view.showTokenInvalid();
                        }
                        com.orhanobut.logger.Logger.e(e, e.getMessage());

                        view.hideLoading();
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    // The item is the mapped notice list, or null for a non-200 reply, so the cast
                    // holds and the null case is left to handleNotices.
                    @Override
                    public void onNext(Object obj) {
                        // 将ApiService返回的结果归类给相应的方法处理
                        handleNotices((List<NoticeEntity>) obj);
                    }

                    public void handleNotices(List<NoticeEntity> notices) {
                        // Null means the server replied with a non-200 code; showNotices is
                        // skipped and only the loading indicator is cleared.
                        if (notices != null) {
                            view.showNotices(notices);
                        }

                        view.hideLoading();
                    }
                }));
    }

    /**
     * 加载实时统计数据
     */
    public void loadStatistics() {
        // Unlike loadNotices this touches no paging state, and EntityMapper turns the statistics
        // object into a page-view list before it reaches the subscriber.
        addSubscribe(api.getRealtimeData()
                .compose(SchedulerTransformers.<ObjectResponse<StatisticEntity>>transformer())
                .map(new Func1<ObjectResponse<StatisticEntity>, StatisticEntity>() {
                    @Override
                    public StatisticEntity call(ObjectResponse<StatisticEntity> response) {
                        // Non-200 replies yield null here, and that null is what the next map
                        // passes to EntityMapper.toPageViews.
                        if (response.getCode() == 200) {
                            return response.getData();
                        }
                        return null;
                    }
                })
                .map(new Func1<StatisticEntity, List<PageViewEntity>>() {
                    @Override
                    public List<PageViewEntity> call(StatisticEntity statisticEntity) {
                        return EntityMapper.toPageViews(statisticEntity);
                    }
                })
                .onErrorResumeNext(new ErrorToObservableFunc<List<PageViewEntity>>())
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        if (e.errorCode == ErrorToObservableFunc.NETWORK_ERROR) {
                            view.showNetworkError();
                        } else if (e.errorCode == ErrorToObservableFunc.TOKEN_INVALID) {
                            view.showTokenInvalid();
                        }
                        com.orhanobut.logger.Logger.e(e, e.getMessage());

                        view.hideLoading();
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onNext(Object obj) {
                        // 将ApiService返回的结果归类给相应的方法处理
                        handlePageViews((List<PageViewEntity>) obj);
                    }

                    public void handlePageViews(List<PageViewEntity> pageViews) {
                        // A null list skips showPageViews, whichever mapping step produced it;
                        // loading is hidden either way.
                        if (pageViews != null) {
                            view.showPageViews(pageViews);
                        }

                        view.hideLoading();
                    }
                }));
    }
}
