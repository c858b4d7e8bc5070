/*
 * Dagger factory that builds a new HomePresenter on every get call. It passes the ApiService from
 * its provider into the constructor and then runs the members injector on the new instance.
 */
package com.android.neusoft.rmfy.presenter;

import com.android.neusoft.rmfy.network.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomePresenterFactory implements Factory<HomePresenter> {
    private final MembersInjector<HomePresenter> membersInjector;
    private final Provider<ApiService> apiProvider;

    public HomePresenterFactory(
            MembersInjector<HomePresenter> membersInjector, Provider<ApiService> apiProvider) {
        // These null checks run only when Java assertions are enabled; without them a null
        // apiProvider is stored and fails with NullPointerException in createPresenter.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    @Override
    public HomePresenter get() {
        return createPresenter();
    }

    public HomePresenter createPresenter() {
        return MembersInjectors.injectMembers(
                membersInjector, new HomePresenter(apiProvider.get()));
    }

    public static Factory<HomePresenter> create(
            MembersInjector<HomePresenter> membersInjector, Provider<ApiService> apiProvider) {
        return new HomePresenterFactory(membersInjector, apiProvider);
    }
}
