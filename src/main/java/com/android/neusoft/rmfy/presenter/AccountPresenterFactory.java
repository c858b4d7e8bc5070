/*
 * A Dagger factory whose every get() builds a new AccountPresenter around the ApiService the
 * provider hands out. It then runs member injection on that presenter before returning it.
 */
package com.android.neusoft.rmfy.presenter;

import com.android.neusoft.rmfy.network.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds AccountPresenter from the provided ApiService and then applies member injection to the new
 * instance.
 */
public final class AccountPresenterFactory implements Factory<AccountPresenter> {
    private final MembersInjector<AccountPresenter> membersInjector;
    private final Provider<ApiService> apiProvider;

    public AccountPresenterFactory(
            MembersInjector<AccountPresenter> membersInjector, Provider<ApiService> apiProvider) {
        // These asserts check only when Java assertions are enabled; otherwise a null argument is
        // stored and fails later in createPresenter.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    @Override
    public AccountPresenter get() {
        return createPresenter();
    }

    public AccountPresenter createPresenter() {
        return MembersInjectors.injectMembers(
                membersInjector, new AccountPresenter(apiProvider.get()));
    }

    /**
     * A static entry point, the same as the constructor but typed as the Factory interface.
     */
    public static Factory<AccountPresenter> create(
            MembersInjector<AccountPresenter> membersInjector, Provider<ApiService> apiProvider) {
        return new AccountPresenterFactory(membersInjector, apiProvider);
    }
}
