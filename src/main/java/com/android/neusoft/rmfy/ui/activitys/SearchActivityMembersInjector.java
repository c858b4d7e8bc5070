package com.android.neusoft.rmfy.ui.activitys;

import com.android.neusoft.rmfy.base.rx.ActivityMembersInjector;
import com.android.neusoft.rmfy.presenter.ArticleSearchPresenter;

/**
 * Injects an ArticleSearchPresenter from the provider into SearchActivity.
 */
public final class SearchActivityMembersInjector implements a.a_2<SearchActivity> {
  private final javax.a.a_2<ArticleSearchPresenter> provider;

  public SearchActivityMembersInjector(javax.a.a_2<ArticleSearchPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static a.a_2<SearchActivity> create(javax.a.a_2<ArticleSearchPresenter> provider) {
    return new SearchActivityMembersInjector(provider);
  }

  @Override
  public void a(SearchActivity instance) {
    // A null activity fails at once instead of inside the injection helper.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ActivityMembersInjector.injectPresenter(instance, provider);
  }
}
