package com.android.neusoft.rmfy.presenter;

import com.android.neusoft.rmfy.network.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds ArticlePresenter from the provided ApiService and then applies member injection to the
 * new instance.
 */
public final class ArticlePresenterFactory implements Factory<ArticlePresenter> {
    private final MembersInjector<ArticlePresenter> membersInjector;
    private final Provider<ApiService> apiProvider;

    public ArticlePresenterFactory(
            MembersInjector<ArticlePresenter> membersInjector, Provider<ApiService> apiProvider) {
        // The asserts only fire when assertions are enabled; otherwise a null argument surfaces
        // later in createPresenter.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    @Override
    public ArticlePresenter get() {
        return createPresenter();
    }

    /**
     * A new presenter is built on every call, so each screen gets its own page state.
     */
    public ArticlePresenter createPresenter() {
        // Member injection runs only after the constructor returns, so injected fields are still
        // unset inside ArticlePresenter's constructor.
        return MembersInjectors.injectMembers(
                membersInjector, new ArticlePresenter(apiProvider.get()));
    }

    /**
     * Static entry point used when wiring the graph. Each call returns a new factory, and each
     * get() on it builds a new ArticlePresenter.
     */
    public static Factory<ArticlePresenter> create(
            MembersInjector<ArticlePresenter> membersInjector, Provider<ApiService> apiProvider) {
        return new ArticlePresenterFactory(membersInjector, apiProvider);
    }
}
