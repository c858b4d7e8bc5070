/*
 * Supplies a RegisterActivity with its RegisterPresenter: one Provider is captured by the
 * constructor or create, and each injectMembers call passes it with the activity to
 * ActivityMembersInjector.injectPresenter.
 */
package com.android.neusoft.rmfy.ui.activitys;

import com.android.neusoft.rmfy.base.rx.ActivityMembersInjector;
import com.android.neusoft.rmfy.presenter.RegisterPresenter;

public final class RegisterActivityMembersInjector implements dagger.MembersInjector<RegisterActivity> {
  private final javax.inject.Provider<RegisterPresenter> provider;

  public RegisterActivityMembersInjector(javax.inject.Provider<RegisterPresenter> provider) {
    // Checked only under enabled assertions; otherwise a null provider is kept without error.
    assert provider != null;
    this.provider = provider;
  }

  public static dagger.MembersInjector<RegisterActivity> create(javax.inject.Provider<RegisterPresenter> provider) {
    return new RegisterActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(RegisterActivity instance) {
    // Null activities throw NullPointerException rather than being delegated.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ActivityMembersInjector.injectPresenter(instance, provider);
  }
}
