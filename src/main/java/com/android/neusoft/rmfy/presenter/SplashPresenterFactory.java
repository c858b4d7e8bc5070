package com.android.neusoft.rmfy.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Builds SplashPresenter, which needs no ApiService, and then applies member injection to the new
 * instance.
 */
public final class SplashPresenterFactory implements Factory<SplashPresenter> {
    private final MembersInjector<SplashPresenter> membersInjector;

    public SplashPresenterFactory(MembersInjector<SplashPresenter> membersInjector) {
        // The assert only fires when assertions are enabled; otherwise a null argument surfaces
        // later in createPresenter.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public SplashPresenter get() {
        return createPresenter();
    }

    /**
     * A new presenter is built on every call, so get() never returns a shared instance.
     */
    public SplashPresenter createPresenter() {
        // No provider is needed because SplashPresenter's constructor takes no arguments. Member
        // injection still runs on every new instance.
        return MembersInjectors.injectMembers(membersInjector, new SplashPresenter());
    }

    /**
     * Static entry point for the wiring. It returns a new factory per call, each building a fresh
     * presenter per get().
     */
    public static Factory<SplashPresenter> create(MembersInjector<SplashPresenter> membersInjector) {
        return new SplashPresenterFactory(membersInjector);
    }
}
