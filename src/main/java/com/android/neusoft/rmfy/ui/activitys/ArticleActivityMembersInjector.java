package com.android.neusoft.rmfy.ui.activitys;

import com.android.neusoft.rmfy.base.rx.ActivityMembersInjector;
import com.android.neusoft.rmfy.presenter.ArticlePresenter;

/**
 * Injects an ArticlePresenter from the provider into ArticleActivity.
 */
public final class ArticleActivityMembersInjector implements a.a_2<ArticleActivity> {
  private final javax.a.a_2<ArticlePresenter> provider;

  public ArticleActivityMembersInjector(javax.a.a_2<ArticlePresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static a.a_2<ArticleActivity> create(javax.a.a_2<ArticlePresenter> provider) {
    return new ArticleActivityMembersInjector(provider);
  }

  @Override
  public void a(ArticleActivity instance) {
    // A null activity fails at once instead of inside the injection helper.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ActivityMembersInjector.injectPresenter(instance, provider);
  }
}
