package com.android.neusoft.rmfy.ui.activitys;

import com.android.neusoft.rmfy.base.rx.ActivityMembersInjector;
import com.android.neusoft.rmfy.presenter.AccountPresenter;

/**
 * Injects an AccountPresenter from the provider into ForgetPwdActivity.
 */
public final class ForgetPwdActivityMembersInjector implements a.a_2<ForgetPwdActivity> {
  private final javax.a.a_2<AccountPresenter> provider;

  public ForgetPwdActivityMembersInjector(javax.a.a_2<AccountPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static a.a_2<ForgetPwdActivity> create(javax.a.a_2<AccountPresenter> provider) {
    return new ForgetPwdActivityMembersInjector(provider);
  }

  @Override
  public void a(ForgetPwdActivity instance) {
    // A null activity fails at once instead of inside the injection helper.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ActivityMembersInjector.injectPresenter(instance, provider);
  }
}
