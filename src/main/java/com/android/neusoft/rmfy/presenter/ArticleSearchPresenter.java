/*
 * Drives the notice-search screen: it searches notices page by page through ApiService and keeps a
 * local history of searched titles through RealmManager. loadNotices starts a search at page 1 and
 * loadMoreNotices asks for the pages after it. Both share pageNumber and a fixed page size of 10,
 * and both turn a response code of 200 into its data and any other code into null. Failures pass
 * through ErrorToObservableFunc and are reported to the view as network or token errors.
 * deleteArticleHistory and clearArticleHistory reload the history afterwards, while
 * addArticleHistory only shows a message; every subscription is handed to addSubscribe.
 */
package com.android.neusoft.rmfy.presenter;

import com.android.neusoft.rmfy.base.mvp.BasePresenter;
import com.android.neusoft.rmfy.model.bean.ArticleHistEntity;
import com.android.neusoft.rmfy.model.bean.ArticleHistRealm;
import com.android.neusoft.rmfy.model.bean.NoticeEntity;
import com.android.neusoft.rmfy.model.realm.RealmManager;
import com.android.neusoft.rmfy.network.BaseSubscriber;
import com.android.neusoft.rmfy.network.api.ApiService;
import com.android.neusoft.rmfy.network.error.ErrorToObservableFunc;
import com.android.neusoft.rmfy.net.response.ApiException;
import com.android.neusoft.rmfy.net.response.ListResponse;
import com.android.neusoft.rmfy.presenter.contract.ArticleSearchContract;
import com.android.neusoft.rmfy.util.IdUtils;
import com.android.neusoft.rmfy.util.JsonUtils;
import com.android.neusoft.rmfy.common.rx.SchedulerTransformers;

import rx.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * 文章搜索Presenter
 */

public class ArticleSearchPresenter extends
        BasePresenter<ArticleSearchContract.View> implements ArticleSearchContract.Presenter {

    /**
     * Used for the notice searches only; the history goes through RealmManager instead.
     */
    private ApiService apiService;
    /**
     * Last page requested. loadNotices sets it back to 1, and loadMoreNotices raises it before
     * each request and lowers it again when that page fails or is refused.
     */
    private int pageNumber = 1;

    public ArticleSearchPresenter(ApiService apiService) {
        this.apiService = apiService;
    }

    public void loadNotices(String title) {
        pageNumber = 1;
        // Requests page 1 with 10 items, sending the title unchanged as the search term.
        addSubscribe(apiService.searchNotices(title, pageNumber, 10)
                .compose(SchedulerTransformers.<ListResponse<NoticeEntity>>transformer())
                .map(new rx.functions.Func1<ListResponse<NoticeEntity>, List<NoticeEntity>>() {
                    @Override
                    public List<NoticeEntity> call(ListResponse<NoticeEntity> response) {
                        // Any code other than 200 becomes null, which handleNotices shows as an
                        // empty result rather than as an error.
                        return response.getCode() == 200 ? response.getData() : null;
                    }
                })
                .onErrorResumeNext(new ErrorToObservableFunc())
                .subscribe(new BaseSubscriber<List<NoticeEntity>>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        // Only network and token errors get their own view message; other codes
                        // are only logged, and every failure ends in the empty state.
                        if (e.errorCode == ErrorToObservableFunc.NETWORK_ERROR) {
                            view.showNetworkError();
                        } else if (e.errorCode == ErrorToObservableFunc.TOKEN_INVALID) {
                            view.showTokenInvalid();
                        }
                        com.orhanobut.logger.Logger.e(e, e.getMessage());
                        view.hideLoading();
                        view.showEmpty();
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onNext(List<NoticeEntity> noticeEntities) {
                        handleNotices(noticeEntities);
                    }

                    public void handleNotices(List<NoticeEntity> notices) {
                        // A null list and an empty list both show the empty state; on a normal run
                        // hideLoading is called here and again from onCompleted.
                        if (notices != null && notices.size() > 0) {
                            view.showNotices(notices);
                        } else {
                            view.showEmpty();
                        }
                        view.hideLoading();
                    }
                }));
    }

    /**
     * Pre-increments pageNumber, so after loadNotices (page 1) the first call asks for page 2. A
     * failed request gives the page back, so the next call asks for it again.
     */
    public void loadMoreNotices(String title) {
        addSubscribe(apiService.searchNotices(title, ++pageNumber, 10)
                .compose(SchedulerTransformers.<ListResponse<NoticeEntity>>transformer())
                .map(new rx.functions.Func1<ListResponse<NoticeEntity>, List<NoticeEntity>>() {
                    @Override
                    public List<NoticeEntity> call(ListResponse<NoticeEntity> response) {
                        // A non-200 code yields null, and nothing is appended for that page.
                        return response.getCode() == 200 ? response.getData() : null;
                    }
                })
                .onErrorResumeNext(new ErrorToObservableFunc())
                .subscribe(new BaseSubscriber<List<NoticeEntity>>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        if (e.errorCode == ErrorToObservableFunc.NETWORK_ERROR) {
                            view.showNetworkError();
                        } else if (e.errorCode == ErrorToObservableFunc.TOKEN_INVALID) {
                            view.showTokenInvalid();
                        }
                        com.orhanobut.logger.Logger.e(e, e.getMessage());
                        // Unlike loadNotices, no empty state is shown here, so the items already
                        // loaded stay on screen.
                        pageNumber--;
                        view.hideLoading();
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onNext(List<NoticeEntity> noticeEntities) {
                        handleNotices(noticeEntities);
                    }

                    public void handleNotices(List<NoticeEntity> noticeEntities) {
                        // An empty list is still appended; null (a refused page) is asked for again.
                        if (noticeEntities != null) {
                            view.appendNotices(noticeEntities);
                        } else {
                            pageNumber--;
                        }
                        view.hideLoading();
                    }
                }));
    }

    public void loadArticleHistory() {
        // Emits the stored records once and completes. No scheduler transformer is applied, so the
        // query runs on the thread that subscribes.
        addSubscribe(Observable.create(new Observable.OnSubscribe<List<ArticleHistRealm>>() {
            @Override
            public void call(rx.Subscriber<? super List<ArticleHistRealm>> subscriber) {
                subscriber.onNext(RealmManager.getInstance().queryArticles());
                subscriber.onCompleted();
            }
        }).map(new rx.functions.Func1<List<ArticleHistRealm>, List<ArticleHistEntity>>() {
            @Override
            public List<ArticleHistEntity> call(List<ArticleHistRealm> articleHistRealms) {
                List<ArticleHistEntity> histories = null;
                if (articleHistRealms != null) {
                    histories = new ArrayList<>();
                    for (ArticleHistRealm realm : articleHistRealms) {
                        // Only the id and title are copied, and the update date stays in the
                        // stored record; the order is the one queryArticles returns.
                        histories.add(new ArticleHistEntity(realm.getId(), realm.getTitle()));
                    }
                }
                return histories;
            }
        }).onErrorResumeNext(new ErrorToObservableFunc())
                .subscribe(new BaseSubscriber<List<ArticleHistEntity>>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        // A failed read only hides the loading state and leaves the history shown
                        // before untouched.
                        view.hideLoading();
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onNext(List<ArticleHistEntity> articleHistEntities) {
                        handleArticleHistory(articleHistEntities);
                    }

                    public void handleArticleHistory(List<ArticleHistEntity> articleHistEntities) {
                        // A null result leaves the view's history as it was, while an empty list
                        // is passed on like any other.
                        if (articleHistEntities != null) {
                            com.orhanobut.logger.Logger.d(JsonUtils.toJson(articleHistEntities));
                            view.showArticleHistory(articleHistEntities);
                        }
                        view.hideLoading();
                    }
                }));
    }

    public void addArticleHistory(String title) {
        ArticleHistRealm articleHistRealm = new ArticleHistRealm();
        // Each call gets a fresh id; this code does not look for an existing record with the same
        // title before saving.
        articleHistRealm.setId(IdUtils.generateId());
        articleHistRealm.setTitle(title);
        articleHistRealm.setUpdateDate(System.currentTimeMillis());
        RealmManager.getInstance().saveArticle(articleHistRealm);

        // The view gets the title, but the history is not reloaded here, so call
        // loadArticleHistory to show the new entry.
        view.showMessage(title);
    }

    public void deleteArticleHistory(String title) {
        // Records are matched by title, not by id; the reload that follows sends the remaining
        // history to the view.
        RealmManager.getInstance().deleteArticle(title);
        com.orhanobut.logger.Logger.d("删除历史");
        loadArticleHistory();
    }

    public void clearArticleHistory() {
        // The reload afterwards gives the view the emptied history, as long as queryArticles
        // returns a list rather than null.
        RealmManager.getInstance().clearArticles();
        loadArticleHistory();
    }

}
