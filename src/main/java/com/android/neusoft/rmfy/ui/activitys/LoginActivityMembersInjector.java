/*
 * The only state is the Provider fixed at construction; create is a static shortcut to the same
 * constructor, and injectMembers forwards the activity with that Provider to
 * ActivityMembersInjector.injectPresenter.
 */
package com.android.neusoft.rmfy.ui.activitys;

import com.android.neusoft.rmfy.base.rx.ActivityMembersInjector;
import com.android.neusoft.rmfy.presenter.LoginPresenter;

/**
 * Injects the login presenter from the provider into LoginActivity.
 */
public final class LoginActivityMembersInjector implements dagger.MembersInjector<LoginActivity> {
  private final javax.inject.Provider<LoginPresenter> provider;

  public LoginActivityMembersInjector(javax.inject.Provider<LoginPresenter> provider) {
    // Active only when assertions are enabled, so a null provider otherwise goes unnoticed until
    // use.
    assert provider != null;
    this.provider = provider;
  }

  public static dagger.MembersInjector<LoginActivity> create(javax.inject.Provider<LoginPresenter> provider) {
    return new LoginActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // Guards the helper call: a null activity throws NullPointerException instead of being
    // forwarded.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ActivityMembersInjector.injectPresenter(instance, provider);
  }
}
