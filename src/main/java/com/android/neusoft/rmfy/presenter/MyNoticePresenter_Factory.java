/*
 * Dagger factory for MyNoticePresenter. Each get() or createPresenter() call builds a new
 * presenter from the ApiService the provider returns at that moment, then runs it through the
 * MembersInjector before returning it. create() is the static entry point that wraps both
 * dependencies.
 */
package com.android.neusoft.rmfy.presenter;

import com.android.neusoft.rmfy.network.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class MyNoticePresenter_Factory implements Factory {
    private final MembersInjector<MyNoticePresenter> presenterProvider;
    private final Provider<ApiService> apiServiceProvider;

    public MyNoticePresenter_Factory(MembersInjector<MyNoticePresenter> presenterProvider, Provider<ApiService> apiServiceProvider) {
        // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
        // stored and fails later inside createPresenter().
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public Object get() {
        return createPresenter();
    }

    public MyNoticePresenter createPresenter() {
        return MembersInjectors.injectMembers(presenterProvider, new MyNoticePresenter(apiServiceProvider.get()));
    }

    public static Factory<MyNoticePresenter> create(MembersInjector<MyNoticePresenter> presenterProvider, Provider<ApiService> apiServiceProvider) {
        return new MyNoticePresenter_Factory(presenterProvider, apiServiceProvider);
    }
}
