/*
 * Dagger factory that builds a new SubmitPresenter on each get call. It takes the ApiService from
 * its provider for the constructor and then runs the members injector on the instance.
 */
package com.android.neusoft.rmfy.presenter;

import com.android.neusoft.rmfy.network.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SubmitPresenterFactory implements Factory<SubmitPresenter> {
    private final MembersInjector<SubmitPresenter> membersInjector;
    private final Provider<ApiService> apiProvider;

    public SubmitPresenterFactory(
            MembersInjector<SubmitPresenter> membersInjector, Provider<ApiService> apiProvider) {
        // The null checks run only with assertions enabled; a null apiProvider otherwise fails at
        // apiProvider.get() in createPresenter.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    @Override
    public SubmitPresenter get() {
        return createPresenter();
    }

    public SubmitPresenter createPresenter() {
        return MembersInjectors.injectMembers(
                membersInjector, new SubmitPresenter(apiProvider.get()));
    }

    public static Factory<SubmitPresenter> create(
            MembersInjector<SubmitPresenter> membersInjector, Provider<ApiService> apiProvider) {
        return new SubmitPresenterFactory(membersInjector, apiProvider);
    }
}
