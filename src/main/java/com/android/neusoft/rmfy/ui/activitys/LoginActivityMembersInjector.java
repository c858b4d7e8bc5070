package com.android.neusoft.rmfy.ui.activitys;

import com.android.neusoft.rmfy.base.rx.ActivityMembersInjector;
import com.android.neusoft.rmfy.presenter.LoginPresenter;

/**
 * Injects a LoginPresenter from the provider into LoginActivity.
 */
public final class LoginActivityMembersInjector implements a.a_2<LoginActivity> {
  private final javax.a.a_2<LoginPresenter> provider;

  public LoginActivityMembersInjector(javax.a.a_2<LoginPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static a.a_2<LoginActivity> create(javax.a.a_2<LoginPresenter> provider) {
    return new LoginActivityMembersInjector(provider);
  }

  @Override
  public void a(LoginActivity instance) {
    // A null activity fails at once instead of inside the injection helper.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ActivityMembersInjector.injectPresenter(instance, provider);
  }
}
