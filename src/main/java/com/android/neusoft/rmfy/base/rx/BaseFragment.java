/*
 * Applies the BaseActivity contract to fragments. initViews must set presenter inside onViewReady,
 * before the attach, and onDestroyView detaches it, so the presenter lives with the view and not
 * with the fragment.
 */
package com.android.neusoft.rmfy.base.rx;

import android.content.Intent;

import com.android.neusoft.rmfy.app.RmfyApp;
import com.android.neusoft.rmfy.base.config.FragmentModule;
import com.android.neusoft.rmfy.base.http.DaggerHomeComponent;
import com.android.neusoft.rmfy.base.http.HomeInjector;
import com.android.neusoft.rmfy.base.mvp.BasePresenter;
import com.android.neusoft.rmfy.base.mvp.MvpView;
import com.android.neusoft.rmfy.base.simple.SimpleFragment;
import com.android.neusoft.rmfy.ui.activitys.LoginActivity;
import com.android.neusoft.rmfy.util.ToastUtil;

/**
 * A fragment driven by a presenter: initViews injects it, then it is attached to this fragment
 * until its view is destroyed.
 */
public abstract class BaseFragment<P extends BasePresenter> extends SimpleFragment implements MvpView {
    protected P presenter;

    /**
     * Each call builds a new component from this fragment's module and the app-wide provider.
     */
    protected HomeInjector getFragmentComponent() {
        return DaggerHomeComponent.builder()
                .setModule(new FragmentModule(this))
                .setComponent(RmfyApp.getInstance().getAppComponent())
                .build();
    }

    @Override
    protected void onViewReady() {
        initViews();
        presenter.attachView(this);
    }

    protected abstract void initViews();

    @Override
    public void showNetworkError() {
        ToastUtil.showToast("网络连接失败，请检查网络");
    }

    @Override
    public void showTokenInvalid() {
        ToastUtil.showToast("登录已失效，请重新登录");
        startActivity(new Intent(getActivity(), LoginActivity.class));
    }

    @Override
    public void onDestroyView() {
        // Detaching before super.onDestroyView cancels requests while the bound views still exist,
        // so no answer reaches views that have been unbound.
        presenter.detachView();
        super.onDestroyView();
    }
}
