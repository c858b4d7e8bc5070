package com.android.neusoft.rmfy.ui.activitys;

import com.android.neusoft.rmfy.base.rx.ActivityMembersInjector;
import com.android.neusoft.rmfy.presenter.PasswordPresenter;

/**
 * Injects a PasswordPresenter from the provider into ChangePwdActivity.
 */
public final class ChangePwdActivityMembersInjector implements a.a_2<ChangePwdActivity> {
  private final javax.a.a_2<PasswordPresenter> provider;

  public ChangePwdActivityMembersInjector(javax.a.a_2<PasswordPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static a.a_2<ChangePwdActivity> create(javax.a.a_2<PasswordPresenter> provider) {
    return new ChangePwdActivityMembersInjector(provider);
  }

  @Override
  public void a(ChangePwdActivity instance) {
    // A null activity fails at once instead of inside the injection helper.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ActivityMembersInjector.injectPresenter(instance, provider);
  }
}
