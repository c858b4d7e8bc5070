/*
 * Dagger factory for PasswordPresenter: each get call builds a new presenter with the ApiService
 * from the provider, then runs member injection on it before returning it.
 */
package com.android.neusoft.rmfy.presenter;

import com.android.neusoft.rmfy.network.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds PasswordPresenter from the provided ApiService and then applies member injection to the
 * new instance.
 */
public final class PasswordPresenterFactory implements Factory<PasswordPresenter> {
    private final MembersInjector<PasswordPresenter> membersInjector;
    private final Provider<ApiService> apiProvider;

    public PasswordPresenterFactory(
            MembersInjector<PasswordPresenter> membersInjector, Provider<ApiService> apiProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        // The asserts only run when assertions are enabled; otherwise a null provider fails later,
        // on the first get.
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    @Override
    public PasswordPresenter get() {
        return createPresenter();
    }

    /**
     * Constructor injection happens first, so member-injected fields are set only after the
     * constructor has finished.
     */
    public PasswordPresenter createPresenter() {
        return MembersInjectors.injectMembers(
                membersInjector, new PasswordPresenter(apiProvider.get()));
    }

    /**
     * Static entry point that wraps the two arguments in a new factory.
     */
    public static Factory<PasswordPresenter> create(
            MembersInjector<PasswordPresenter> membersInjector, Provider<ApiService> apiProvider) {
        return new PasswordPresenterFactory(membersInjector, apiProvider);
    }
}
