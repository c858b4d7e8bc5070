package com.android.neusoft.rmfy.presenter;

import com.android.neusoft.rmfy.network.api.ApiService;

import a.a.b_2;
import a.a.c_2;
import a.a_2;

/**
 * Builds an ArticleSearchPresenter with an ApiService from the provider, then runs
 * presenterInjector on it.
 */
public final class ArticleSearchPresenterFactory implements b_2<ArticleSearchPresenter> {
    private final a_2<ArticleSearchPresenter> presenterInjector;
    private final javax.a.a_2<ApiService> apiServiceProvider;

    public ArticleSearchPresenterFactory(
            a_2<ArticleSearchPresenter> presenterInjector,
            javax.a.a_2<ApiService> apiServiceProvider) {
        // These asserts only run when assertions are enabled; otherwise a null argument is stored
        // as it is.
        assert (presenterInjector != null);
        this.presenterInjector = presenterInjector;
        assert (apiServiceProvider != null);
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public ArticleSearchPresenter b() {
        return c_2.a(
                presenterInjector,
                new ArticleSearchPresenter(
                        apiServiceProvider.b()));
    }

    public static b_2<ArticleSearchPresenter> create(
            a_2<ArticleSearchPresenter> presenterInjector,
            javax.a.a_2<ApiService> apiServiceProvider) {
        return new ArticleSearchPresenterFactory(presenterInjector, apiServiceProvider);
    }
}
