/*
 * Dagger factory for NoticePresenter. Every get() or createPresenter() call constructs a fresh
 * presenter with the ApiService currently supplied by the provider and passes it to the
 * MembersInjector for member injection. create() wraps the two dependencies in a new factory.
 */
package com.android.neusoft.rmfy.presenter;

import com.android.neusoft.rmfy.network.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class NoticePresenter_Factory implements Factory {
    private final MembersInjector<NoticePresenter> presenterProvider;
    private final Provider<ApiService> apiServiceProvider;

    public NoticePresenter_Factory(MembersInjector<NoticePresenter> presenterProvider, Provider<ApiService> apiServiceProvider) {
        // These asserts are checked only when assertions are enabled at runtime; otherwise a null
        // dependency is accepted here and fails on first use.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public Object get() {
        return createPresenter();
    }

    public NoticePresenter createPresenter() {
        return MembersInjectors.injectMembers(presenterProvider, new NoticePresenter(apiServiceProvider.get()));
    }

    public static Factory<NoticePresenter> create(MembersInjector<NoticePresenter> presenterProvider, Provider<ApiService> apiServiceProvider) {
        return new NoticePresenter_Factory(presenterProvider, apiServiceProvider);
    }
}
