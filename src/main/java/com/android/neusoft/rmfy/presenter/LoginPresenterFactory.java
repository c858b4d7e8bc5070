/*
 * Dagger factory for LoginPresenter. get and createPresenter do the same work and return a new
 * instance on each call, so the factory itself keeps no presenter between calls.
 */
package com.android.neusoft.rmfy.presenter;

import com.android.neusoft.rmfy.network.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds LoginPresenter from the provided ApiService and then applies member injection to the
 * new instance.
 */
public final class LoginPresenterFactory implements Factory<LoginPresenter> {
    private final MembersInjector<LoginPresenter> membersInjector;
    private final Provider<ApiService> apiProvider;

    public LoginPresenterFactory(
            MembersInjector<LoginPresenter> membersInjector, Provider<ApiService> apiProvider) {
        // The null checks apply only with assertions enabled; a null apiProvider otherwise fails
        // later at apiProvider.get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    @Override
    public LoginPresenter get() {
        return createPresenter();
    }

    public LoginPresenter createPresenter() {
        return MembersInjectors.injectMembers(
                membersInjector, new LoginPresenter(apiProvider.get()));
    }

    /**
     * Static entry point equivalent to the constructor, returned as the Factory interface type.
     */
    public static Factory<LoginPresenter> create(
            MembersInjector<LoginPresenter> membersInjector, Provider<ApiService> apiProvider) {
        return new LoginPresenterFactory(membersInjector, apiProvider);
    }
}
