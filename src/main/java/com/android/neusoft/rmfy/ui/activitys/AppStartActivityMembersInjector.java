package com.android.neusoft.rmfy.ui.activitys;

import com.android.neusoft.rmfy.base.rx.ActivityMembersInjector;
import com.android.neusoft.rmfy.presenter.SplashPresenter;

/**
 * Injects a SplashPresenter from the provider into AppStartActivity.
 */
public final class AppStartActivityMembersInjector implements a.a_2<AppStartActivity> {
  private final javax.a.a_2<SplashPresenter> provider;

  public AppStartActivityMembersInjector(javax.a.a_2<SplashPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static a.a_2<AppStartActivity> create(javax.a.a_2<SplashPresenter> provider) {
    return new AppStartActivityMembersInjector(provider);
  }

  @Override
  public void a(AppStartActivity instance) {
    // A null activity fails at once instead of inside the injection helper.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ActivityMembersInjector.injectPresenter(instance, provider);
  }
}
