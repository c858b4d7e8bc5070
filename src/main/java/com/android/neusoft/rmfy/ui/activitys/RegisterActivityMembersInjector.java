package com.android.neusoft.rmfy.ui.activitys;

import com.android.neusoft.rmfy.base.rx.ActivityMembersInjector;
import com.android.neusoft.rmfy.presenter.RegisterPresenter;

/**
 * Injects a RegisterPresenter from the provider into RegisterActivity.
 */
public final class RegisterActivityMembersInjector implements a.a_2<RegisterActivity> {
  private final javax.a.a_2<RegisterPresenter> provider;

  public RegisterActivityMembersInjector(javax.a.a_2<RegisterPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static a.a_2<RegisterActivity> create(javax.a.a_2<RegisterPresenter> provider) {
    return new RegisterActivityMembersInjector(provider);
  }

  @Override
  public void a(RegisterActivity instance) {
    // A null activity fails at once instead of inside the injection helper.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ActivityMembersInjector.injectPresenter(instance, provider);
  }
}
