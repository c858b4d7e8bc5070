/*
 * Wires an ArticlePresenter into an ArticleActivity by storing the Provider at construction and
 * forwarding it, with the activity, to ActivityMembersInjector.injectPresenter each time
 * injectMembers runs.
 */
package com.android.neusoft.rmfy.ui.activitys;

import com.android.neusoft.rmfy.base.rx.ActivityMembersInjector;
import com.android.neusoft.rmfy.presenter.ArticlePresenter;

public final class ArticleActivityMembersInjector implements dagger.MembersInjector<ArticleActivity> {
  private final javax.inject.Provider<ArticlePresenter> provider;

  public ArticleActivityMembersInjector(javax.inject.Provider<ArticlePresenter> provider) {
    // Evaluated only with assertions enabled, so otherwise a null provider is accepted silently.
    assert provider != null;
    this.provider = provider;
  }

  public static dagger.MembersInjector<ArticleActivity> create(javax.inject.Provider<ArticlePresenter> provider) {
    return new ArticleActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(ArticleActivity instance) {
    // Fails fast with NullPointerException so no null activity reaches the helper.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ActivityMembersInjector.injectPresenter(instance, provider);
  }
}
