package com.android.neusoft.rmfy.presenter;

import com.android.neusoft.rmfy.network.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds AccountPresenter2 from the provided ApiService and then applies member injection to the
 * new instance.
 */
public final class AccountPresenterFactory2 implements Factory<AccountPresenter2> {
    private final MembersInjector<AccountPresenter2> membersInjector;
    private final Provider<ApiService> apiProvider;

    public AccountPresenterFactory2(
            MembersInjector<AccountPresenter2> membersInjector, Provider<ApiService> apiProvider) {
        // The asserts only fire when assertions are enabled; otherwise a null argument surfaces
        // later in createPresenter.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    @Override
    public AccountPresenter2 get() {
        return createPresenter();
    }

    /**
     * A new presenter is built on every call, so get() never returns a shared instance.
     */
    public AccountPresenter2 createPresenter() {
        return MembersInjectors.injectMembers(
                membersInjector, new AccountPresenter2(apiProvider.get()));
    }

    public static Factory<AccountPresenter2> create(
            MembersInjector<AccountPresenter2> membersInjector, Provider<ApiService> apiProvider) {
        return new AccountPresenterFactory2(membersInjector, apiProvider);
    }
}
