/*
 * Presenter for the user's message list, with a pull-down refresh that reloads page 1 and a
 * pull-up load that fetches the next page of 10. Both methods send the token read once in the
 * constructor and share the page counter. Refresh sets the counter to 1, while load-more raises it
 * before the request and lowers it again when the request fails or returns no data. Replies with a
 * non-200 code are mapped to null: refresh turns null or a zero total into the empty state, and
 * load-more appends only non-null pages.
 */
package com.android.neusoft.rmfy.presenter;

import com.android.neusoft.rmfy.base.mvp.BasePresenter;
import com.android.neusoft.rmfy.model.bean.MyMessageEntity;
import com.android.neusoft.rmfy.net.response.ApiException;
import com.android.neusoft.rmfy.net.response.ObjectResponse;
import com.android.neusoft.rmfy.network.BaseSubscriber;
import com.android.neusoft.rmfy.network.api.ApiService;
import com.android.neusoft.rmfy.network.error.ErrorToObservableFunc;
import com.android.neusoft.rmfy.presenter.contract.MessageContract;
import com.android.neusoft.rmfy.common.rx.SchedulerTransformers;
import com.android.neusoft.rmfy.util.PrefsUtil;

import rx.functions.Func1;

public class MessagePresenter extends BasePresenter<MessageContract.View> implements MessageContract.Presenter{
    ApiService api;
    /**
     * Number of the last page requested, back at 1 after each refresh; loadMoreMessages keeps it
     * in step with the pages actually appended.
     */
    private int page = 1;
    /**
     * Read from preferences once, defaulting to an empty string when no token is stored; a token
     * saved later is not seen by this instance.
     */
    String token;

    public MessagePresenter(ApiService api) {
        this.api = api;
        token = PrefsUtil.getString("token", "");
    }

    /**
     * 下拉刷新
     */
    public void refreshMessages() {
        page = 1;
        // Resetting the page here means the next load-more asks for page 2.
        addSubscribe(api.searchMessages(page, 10, token)
                .compose(SchedulerTransformers.<ObjectResponse<MyMessageEntity>>transformer())
                .map(new Func1<ObjectResponse<MyMessageEntity>, MyMessageEntity>() {
                    @Override
                    public MyMessageEntity call(ObjectResponse<MyMessageEntity> response) {
                        if (response.getCode() == 200) {
                            return response.getData();
                        }
                        return null;
                    }
                })
                .onErrorResumeNext(new ErrorToObservableFunc<MyMessageEntity>())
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
                        // A failed refresh shows the empty state as well as hiding loading, unlike
                        // load-more, whose error path only restores the page number.
                        view.showEmpty();
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onNext(Object obj) {
                        // 将ApiService返回的结果归类给相应的方法处理
                        handleRefresh((MyMessageEntity) obj);
                    }

                    public void handleRefresh(MyMessageEntity messages) {
                        // The empty state is chosen when the reply was non-200 (null) or the total
                        // is zero or less. The list itself is not checked, so a positive total
                        // with an empty list still calls showMessages.
                        if (messages != null && messages.getTotal() > 0) {
                            view.showMessages(messages.getMessageList());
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
    public void loadMoreMessages() {
        // The page is incremented before the request and given back if the request fails, so the
        // next call asks for the same page again.
        addSubscribe(api.searchMessages(++page, 10, token)
                .compose(SchedulerTransformers.<ObjectResponse<MyMessageEntity>>transformer())
                .map(new Func1<ObjectResponse<MyMessageEntity>, MyMessageEntity>() {
                    @Override
                    public MyMessageEntity call(ObjectResponse<MyMessageEntity> response) {
                        if (response.getCode() == 200) {
                            return response.getData();
                        }
                        return null;
                    }
                })
                .onErrorResumeNext(new ErrorToObservableFunc<MyMessageEntity>())
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        if (e.errorCode == ErrorToObservableFunc.NETWORK_ERROR) {
                            view.showNetworkError();
                        } else if (e.errorCode == ErrorToObservableFunc.TOKEN_INVALID) {
                            view.showTokenInvalid();
                        }
                        com.orhanobut.logger.Logger.e(e, e.getMessage());
                        // Example: after a refresh and one load-more the page is 2. The next call
                        // requests page 3, and if it fails this returns the page to 2, so the
                        // following call requests 3 again.
                        page--;

                        view.hideLoading();
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onNext(Object obj) {
                        // 将ApiService返回的结果归类给相应的方法处理
                        handleLoadMore((MyMessageEntity) obj);
                    }

                    public void handleLoadMore(MyMessageEntity messages) {
                        // A null result appends nothing and is asked for again, and an empty later
                        // page is appended without showing the empty state.
                        if (messages != null) {
                            view.appendMessages(messages.getMessageList());
                        } else {
                            // Same rollback as the error path: a non-200 reply leaves the page
                            // number where it was before this call.
                            page--;
                        }

                        view.hideLoading();
                    }
                }));
    }

}
