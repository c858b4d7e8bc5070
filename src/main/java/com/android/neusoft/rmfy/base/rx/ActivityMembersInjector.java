package com.android.neusoft.rmfy.base.rx;

import com.android.neusoft.rmfy.base.mvp.BasePresenter;

import javax.inject.Provider;

/**
 * Puts a presenter from its provider into an activity, for the hand-kept activity injectors.
 */
public final class ActivityMembersInjector {
    private ActivityMembersInjector() {
    }

    /**
     * Must run inside initViews, because BaseActivity attaches the view right after. A presenter
     * set later is never attached, and this call replaces any presenter already set.
     */
    public static <P extends BasePresenter> void injectPresenter(BaseActivity<P> instance, Provider<? extends P> provider) {
        instance.presenter = provider.get();
    }
}
