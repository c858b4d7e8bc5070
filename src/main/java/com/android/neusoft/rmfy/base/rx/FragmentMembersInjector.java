package com.android.neusoft.rmfy.base.rx;

import com.android.neusoft.rmfy.base.mvp.BasePresenter;

import javax.inject.Provider;

/**
 * Puts a presenter from its provider into a fragment, for the hand-kept fragment injectors.
 */
public final class FragmentMembersInjector {
    private FragmentMembersInjector() {
    }

    /**
     * Must run inside initViews, because BaseFragment attaches the view right after. A presenter
     * set later is never attached, and this call replaces any presenter already set.
     */
    public static <P extends BasePresenter> void injectPresenter(BaseFragment<P> instance, Provider<? extends P> provider) {
        instance.presenter = provider.get();
    }
}
