/*
 * Gives each presenter-driven screen its injection and the shared failure handling.
 * SimpleActivity.onCreate calls onViewCreated, where the subclass's initViews must set presenter,
 * for example through getActivityComponent, before the attach. onDestroy detaches the presenter so
 * its pending requests are cancelled. Network failures and expired logins are handled the same way
 * on every screen.
 */
package com.android.neusoft.rmfy.base.rx;

import android.content.Intent;
import android.support.v7.widget.Toolbar;

import com.android.neusoft.rmfy.app.RmfyApp;
import com.android.neusoft.rmfy.base.config.ActivityModule;
import com.android.neusoft.rmfy.base.http.ActivityInjector;
import com.android.neusoft.rmfy.base.http.DaggerActivityComponent;
import com.android.neusoft.rmfy.base.mvp.BasePresenter;
import com.android.neusoft.rmfy.base.mvp.MvpView;
import com.android.neusoft.rmfy.base.simple.SimpleActivity;
import com.android.neusoft.rmfy.ui.activitys.LoginActivity;
import com.android.neusoft.rmfy.ui.activitys.WebActivity;
import com.android.neusoft.rmfy.util.ToastUtil;

/**
 * An activity driven by a presenter: initViews injects it, then it is attached to this screen
 * until the screen is destroyed.
 */
public abstract class BaseActivity<P extends BasePresenter> extends SimpleActivity implements MvpView {
    protected P presenter;

    /**
     * Builds a new component on each call from this activity's module and the application's shared
     * provider, so RmfyApp.onCreate must already have run.
     */
    protected ActivityInjector getActivityComponent() {
        return DaggerActivityComponent.builder()
                .setActivityModule(new ActivityModule(this))
                .setApiServiceProvider(RmfyApp.getInstance().getAppComponent())
                .build();
    }

    @Override
    protected void onViewCreated() {
        initViews();
        // initViews runs first because it is where presenter gets set; attaching a null presenter
        // would throw.
        presenter.attachView(this);
    }

    protected abstract void initViews();

    protected void setupToolbarWithTitle(Toolbar toolbar, String title) {
        initToolbar(toolbar, title);
    }

    /**
     * A toolbar with a back arrow and no title; the caller decides what the arrow does.
     */
    protected void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    protected void startWebActivity(String url, String title) {
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    @Override
    public void showNetworkError() {
        ToastUtil.showToast("网络连接失败，请检查网络");
    }

    @Override
    public void showTokenInvalid() {
        ToastUtil.showToast("登录已失效，请重新登录");
        // Only opens the login screen, and this activity stays on the back stack beneath it.
        startActivity(new Intent(this, LoginActivity.class));
    }

    @Override
    protected void onDestroy() {
        // Detaching before super cancels the presenter's requests and drops this view before
        // SimpleActivity unbinds the views.
        presenter.detachView();
        super.onDestroy();
    }
}
