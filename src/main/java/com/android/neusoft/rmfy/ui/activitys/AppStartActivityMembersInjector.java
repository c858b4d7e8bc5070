/*
 * Gives an AppStartActivity its SplashPresenter: the injector keeps one Provider from construction
 * and, on each injectMembers call, passes the activity and that provider to the shared
 * ActivityMembersInjector.injectPresenter helper.
 */
package com.android.neusoft.rmfy.ui.activitys;

import com.android.neusoft.rmfy.base.rx.ActivityMembersInjector;
import com.android.neusoft.rmfy.presenter.SplashPresenter;

public final class AppStartActivityMembersInjector implements dagger.MembersInjector<AppStartActivity> {
  private final javax.inject.Provider<SplashPresenter> provider;

  public AppStartActivityMembersInjector(javax.inject.Provider<SplashPresenter> provider) {
    // This check runs only when Java assertions are enabled; without them a null provider is
    // stored as is.
    assert provider != null;
    this.provider = provider;
  }

  public static dagger.MembersInjector<AppStartActivity> create(javax.inject.Provider<SplashPresenter> provider) {
    return new AppStartActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(AppStartActivity instance) {
    // A null activity is rejected here, before the helper is ever reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ActivityMembersInjector.injectPresenter(instance, provider);
  }
}
