/*
 * A Dagger factory that, on each get(), makes a fresh AgentPresenter from whatever ApiService the
 * provider supplies. It then passes the new presenter through member injection before handing it
 * back.
 */
package com.android.neusoft.rmfy.presenter;

import com.android.neusoft.rmfy.network.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds AgentPresenter from the provided ApiService and then applies member injection to the
 * new instance.
 */
public final class AgentPresenterFactory implements Factory<AgentPresenter> {
    private final MembersInjector<AgentPresenter> membersInjector;
    private final Provider<ApiService> apiProvider;

    public AgentPresenterFactory(
            MembersInjector<AgentPresenter> membersInjector, Provider<ApiService> apiProvider) {
        // These asserts check only when Java assertions are on; otherwise a null is kept and fails
        // later, inside createPresenter.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    @Override
    public AgentPresenter get() {
        return createPresenter();
    }

    public AgentPresenter createPresenter() {
        return MembersInjectors.injectMembers(
                membersInjector, new AgentPresenter(apiProvider.get()));
    }

    /**
     * A static way to build this factory, equivalent to the constructor but returned as the
     * Factory interface.
     */
    public static Factory<AgentPresenter> create(
            MembersInjector<AgentPresenter> membersInjector, Provider<ApiService> apiProvider) {
        return new AgentPresenterFactory(membersInjector, apiProvider);
    }
}
