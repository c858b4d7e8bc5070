/*
 * Pairs a view that shows a list of AgentEntity with a presenter that adds no methods to
 * MvpPresenter.
 */
package com.android.neusoft.rmfy.presenter.contract;

import com.android.neusoft.rmfy.base.mvp.MvpPresenter;
import com.android.neusoft.rmfy.base.mvp.MvpView;
import com.android.neusoft.rmfy.model.bean.AgentEntity;

import java.util.List;

/**
 * 经办人契约类
 */

public interface AgentContract {

    interface Presenter extends MvpPresenter {
    }

    interface View extends MvpView {
        void showAgents(List<AgentEntity> agents);
    }
}
