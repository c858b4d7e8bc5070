/*
 * Dagger factory that builds a new MessagePresenter on each get call from the provider's
 * ApiService, then applies the members injector. Because the presenter reads its token in the
 * constructor, each instance holds whatever token is stored at the moment the factory builds it.
 */
package com.android.neusoft.rmfy.presenter;

import com.android.neusoft.rmfy.network.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MessagePresenterFactory implements Factory<MessagePresenter> {
    private final MembersInjector<MessagePresenter> membersInjector;
    private final Provider<ApiService> apiProvider;

    public MessagePresenterFactory(
            MembersInjector<MessagePresenter> membersInjector, Provider<ApiService> apiProvider) {
        // The null checks apply only with assertions enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    @Override
    public MessagePresenter get() {
        return createPresenter();
    }

    public MessagePresenter createPresenter() {
        return MembersInjectors.injectMembers(
                membersInjector, new MessagePresenter(apiProvider.get()));
    }

    public static Factory<MessagePresenter> create(
            MembersInjector<MessagePresenter> membersInjector, Provider<ApiService> apiProvider) {
        return new MessagePresenterFactory(membersInjector, apiProvider);
    }
}
