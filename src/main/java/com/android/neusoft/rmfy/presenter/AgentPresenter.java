/*
 * Loads the agent list once from ApiService and passes it to the view. A reply whose envelope code
 * is not 200 is turned into null and dropped. Transport failures go through ErrorToObservableFunc
 * and end as a network or token message.
 */
package com.android.neusoft.rmfy.presenter;

import com.android.neusoft.rmfy.base.mvp.BasePresenter;
import com.android.neusoft.rmfy.model.bean.AgentEntity;
import com.android.neusoft.rmfy.net.response.ApiException;
import com.android.neusoft.rmfy.net.response.ListResponse;
import com.android.neusoft.rmfy.network.BaseSubscriber;
import com.android.neusoft.rmfy.network.api.ApiService;
import com.android.neusoft.rmfy.network.error.ErrorToObservableFunc;
import com.android.neusoft.rmfy.presenter.contract.AgentContract;
import com.android.neusoft.rmfy.common.rx.SchedulerTransformers;

import rx.functions.Func1;

import java.util.List;

/**
 * Presents the whole agent list, hiding the loading indicator on every path.
 */
public class AgentPresenter extends BasePresenter<AgentContract.View> implements AgentContract.Presenter{
    ApiService api;

    public AgentPresenter(ApiService api) {
        this.api = api;
    }

    /**
     * 加载代理人列表
     */
    public void loadAgents() {
        // This method never calls showLoading; it only hides the indicator.
        addSubscribe(api.getAgents()
                .compose(SchedulerTransformers.<ListResponse<AgentEntity>>transformer())
                .map(new Func1<ListResponse<AgentEntity>, List<AgentEntity>>() {
                    @Override
                    public List<AgentEntity> call(ListResponse<AgentEntity> response) {
                        // Any code other than 200 becomes null, which handleAgents skips.
                        if (response.getCode() == 200) {
                            return response.getData();
                        }
                        return null;
                    }
                })
                .onErrorResumeNext(new ErrorToObservableFunc<List<AgentEntity>>())
                .subscribe(new BaseSubscriber<Object>() {
                    @Override
                    protected void onApiError(ApiException e) {
                        // Other failure codes show nothing and are only logged.
                        if (e.errorCode == ErrorToObservableFunc.NETWORK_ERROR) {
                            view.showNetworkError();
                        } else if (e.errorCode == ErrorToObservableFunc.TOKEN_INVALID) {
                            view.showTokenInvalid();
                        }
                        com.orhanobut.logger.Logger.e(e, e.getMessage());

                        // Hidden here too, because Rx never calls onCompleted after onError.
                        view.hideLoading();
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onNext(Object obj) {
                        // 将ApiService返回的结果归类给相应的方法处理
                        handleAgents((List<AgentEntity>) obj);
                    }

                    public void handleAgents(List<AgentEntity> agents) {
                        // A null list, from a non-200 reply, leaves the view untouched; an empty
                        // list is still passed to showAgents.
                        if (agents != null) {
                            view.showAgents(agents);
                        }

                        // onCompleted also calls hideLoading, so on success it runs twice.
                        view.hideLoading();
                    }
                }));
    }
}
