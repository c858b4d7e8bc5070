/*
 * Builds ArticleSearchPresenter for dependency injection. Each get() creates a new presenter from
 * the provider's current ApiService and then runs the members injector on it, so injected fields
 * are set after the constructor has run.
 */
package com.android.neusoft.rmfy.presenter;

import com.android.neusoft.rmfy.network.api.ApiService;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

public final class ArticleSearchPresenterFactory implements Factory<ArticleSearchPresenter> {
    private final MembersInjector<ArticleSearchPresenter> presenterInjector;
    private final javax.inject.Provider<ApiService> apiServiceProvider;

    public ArticleSearchPresenterFactory(
            MembersInjector<ArticleSearchPresenter> presenterInjector,
            javax.inject.Provider<ApiService> apiServiceProvider) {
        // These asserts only run when the JVM has assertions enabled; without them, a null
        // provider surfaces only once get() is called.
        assert (presenterInjector != null);
        this.presenterInjector = presenterInjector;
        assert (apiServiceProvider != null);
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public ArticleSearchPresenter get() {
        return MembersInjectors.injectMembers(
                presenterInjector,
                new ArticleSearchPresenter(
                        apiServiceProvider.get()));
    }

    public static Factory<ArticleSearchPresenter> create(
            MembersInjector<ArticleSearchPresenter> presenterInjector,
            javax.inject.Provider<ApiService> apiServiceProvider) {
        return new ArticleSearchPresenterFactory(presenterInjector, apiServiceProvider);
    }
}
