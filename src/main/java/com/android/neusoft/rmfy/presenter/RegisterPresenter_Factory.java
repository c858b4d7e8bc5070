/*
 * Dagger factory for RegisterPresenter. Each get() or createPresenter() call builds a new
 * presenter from the provider's current ApiService, runs member injection on it through the
 * MembersInjector, and returns it. The static create() method builds the factory from the two
 * dependencies.
 */
package com.android.neusoft.rmfy.presenter;

import com.android.neusoft.rmfy.network.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class RegisterPresenter_Factory implements Factory {
    private final MembersInjector<RegisterPresenter> presenterProvider;
    private final Provider<ApiService> apiServiceProvider;

    public RegisterPresenter_Factory(MembersInjector<RegisterPresenter> presenterProvider, Provider<ApiService> apiServiceProvider) {
        // These asserts apply only when assertions are enabled; without them a null dependency is
        // stored silently and fails when a presenter is created.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public Object get() {
        return createPresenter();
    }

    public RegisterPresenter createPresenter() {
        return MembersInjectors.injectMembers(presenterProvider, new RegisterPresenter(apiServiceProvider.get()));
    }

    public static Factory<RegisterPresenter> create(MembersInjector<RegisterPresenter> presenterProvider, Provider<ApiService> apiServiceProvider) {
        return new RegisterPresenter_Factory(presenterProvider, apiServiceProvider);
    }
}
