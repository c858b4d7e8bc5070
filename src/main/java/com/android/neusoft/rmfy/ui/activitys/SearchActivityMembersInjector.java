/*
 * Supplies a SearchActivity with an ArticleSearchPresenter: the injector keeps the Provider it was
 * built with and forwards it, along with the activity, to ActivityMembersInjector.injectPresenter
 * on each injectMembers call.
 */
package com.android.neusoft.rmfy.ui.activitys;

import com.android.neusoft.rmfy.base.rx.ActivityMembersInjector;
import com.android.neusoft.rmfy.presenter.ArticleSearchPresenter;

public final class SearchActivityMembersInjector implements dagger.MembersInjector<SearchActivity> {
  private final javax.inject.Provider<ArticleSearchPresenter> provider;

  public SearchActivityMembersInjector(javax.inject.Provider<ArticleSearchPresenter> provider) {
    // Runs only with Java assertions enabled, so a null provider can otherwise be stored.
    assert provider != null;
    this.provider = provider;
  }

  public static dagger.MembersInjector<SearchActivity> create(javax.inject.Provider<ArticleSearchPresenter> provider) {
    return new SearchActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    // A null activity fails here before reaching the shared helper.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ActivityMembersInjector.injectPresenter(instance, provider);
  }
}
