/*
 * Loads articles of one type ten at a time. loadArticles starts over at page 1 and shows the first
 * page or the empty state, while loadMoreArticles asks for the next page and appends it. Both map
 * a reply whose envelope code is not 200 to null and pass transport failures through
 * ErrorToObservableFunc, so the view sees a network or token message. The page field is the only
 * state the two share, and it stays advanced only when a load-more got a list back.
 */
package com.android.neusoft.rmfy.presenter;

import com.android.neusoft.rmfy.base.mvp.BasePresenter;
import com.android.neusoft.rmfy.model.bean.ArticleEntity;
import com.android.neusoft.rmfy.net.response.ApiException;
import com.android.neusoft.rmfy.net.response.ListResponse;
import com.android.neusoft.rmfy.network.BaseSubscriber;
import com.android.neusoft.rmfy.network.api.ApiService;
import com.android.neusoft.rmfy.network.error.ErrorToObservableFunc;
import com.android.neusoft.rmfy.presenter.contract.ArticleListContract;
import com.android.neusoft.rmfy.common.rx.SchedulerTransformers;

import rx.functions.Func1;

import java.util.List;

/**
 * Presents the paged article list of one article type, with pull-to-refresh and load-more sharing
 * one page counter.
 */
public class ArticlePresenter extends BasePresenter<ArticleListContract.View> implements ArticleListContract.Presenter{
    ApiService api;
    /**
     * The number of the last page asked for and kept: 1 after a refresh, and n after n-1
     * load-mores that got a list back.
     */
    private int page = 1;

    public ArticlePresenter(ApiService api) {
        this.api = api;
    }

    /**
     * 加载文章（首次打开及下拉刷新）
     */
    public void loadArticles(int articleType) {
        // Restarts paging at page 1 with 10 articles per page; load-more then continues from here.
        page = 1;
        // Only the refresh shows the indicator; loadMoreArticles only hides it.
        view.showLoading();
        addSubscribe(api.getArticles(articleType, page, 10)
                .compose(SchedulerTransformers.<ListResponse<ArticleEntity>>transformer())
                .map(new Func1<ListResponse<ArticleEntity>, List<ArticleEntity>>() {
                    @Override
                    public List<ArticleEntity> call(ListResponse<ArticleEntity> response) {
                        // Any envelope code other than 200 becomes null, which handleArticles
                        // treats like an empty list.
                        if (response.getCode() == 200) {
                            return response.getData();
                        }
                        return null;
                    }
                })
                .onErrorResumeNext(new ErrorToObservableFunc<List<ArticleEntity>>())
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        // Other codes show no message, only the log line and the empty state.
                        if (e.errorCode == ErrorToObservableFunc.NETWORK_ERROR) {
                            view.showNetworkError();
                        } else if (e.errorCode == ErrorToObservableFunc.TOKEN_INVALID) {
                            view.showTokenInvalid();
                        }
                        com.orhanobut.logger.Logger.e(e, e.getMessage());

                        // Hidden here because Rx never calls onCompleted after onError.
                        view.hideLoading();
                        // A failed first page leaves nothing to show, so the empty state is shown
                        // as well.
                        view.showEmpty();
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    // The subscriber is typed Object, so the mapped list arrives untyped and is
                    // cast back here.
                    @Override
                    public void onNext(Object obj) {
                        // 将ApiService返回的结果归类给相应的方法处理
                        handleArticles((List<ArticleEntity>) obj);
                    }

                    public void handleArticles(List<ArticleEntity> articles) {
                        // Both a null result and an empty list show the empty state.
                        if (articles != null && articles.size() > 0) {
                            view.showArticles(articles);
                        } else {
                            view.showEmpty();
                        }

                        view.hideLoading();
                    }
                }));
    }

    /**
     * 上拉加载
     */
    public void loadMoreArticles(int articleType) {
        // The page is incremented before the request and given back if the request fails.
        addSubscribe(api.getArticles(articleType, ++page, 10)
                .compose(SchedulerTransformers.<ListResponse<ArticleEntity>>transformer())
                .map(new Func1<ListResponse<ArticleEntity>, List<ArticleEntity>>() {
                    @Override
                    public List<ArticleEntity> call(ListResponse<ArticleEntity> response) {
                        if (response.getCode() == 200) {
                            return response.getData();
                        }
                        // A failed envelope code yields null here, which handleMoreArticles
                        // answers by stepping page back.
                        return null;
                    }
                })
                .onErrorResumeNext(new ErrorToObservableFunc<List<ArticleEntity>>())
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        if (e.errorCode == ErrorToObservableFunc.NETWORK_ERROR) {
                            view.showNetworkError();
                        } else if (e.errorCode == ErrorToObservableFunc.TOKEN_INVALID) {
                            view.showTokenInvalid();
                        }
                        com.orhanobut.logger.Logger.e(e, e.getMessage());
                        // For example, after a refresh page is 1 and this load-more asked for 2;
                        // the failure puts page back to 1, so the next load-more asks for 2 again.
                        page--;

                        // No showEmpty here, unlike a failed refresh, so the rows already shown
                        // stay.
                        view.hideLoading();
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onNext(Object obj) {
                        // 将ApiService返回的结果归类给相应的方法处理
                        handleMoreArticles((List<ArticleEntity>) obj);
                    }

                    public void handleMoreArticles(List<ArticleEntity> articles) {
                        // A null result appends nothing and is asked for again, and an empty later
                        // page is appended without showing the empty state.
                        if (articles != null) {
                            view.appendArticles(articles);
                        } else {
                            // For example, a non-200 reply for page 3 turns page back to 2, so
                            // pulling up again requests page 3 once more.
                            page--;
                        }

                        // onCompleted calls hideLoading again, so the indicator ends hidden either
                        // way.
                        view.hideLoading();
                    }
                }));
    }

}
