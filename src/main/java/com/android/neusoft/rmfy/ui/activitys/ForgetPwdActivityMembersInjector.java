/*
 * Supplies a ForgetPwdActivity with an AccountPresenter: one Provider is fixed at construction,
 * and every injectMembers call forwards the activity plus that Provider to
 * ActivityMembersInjector.injectPresenter.
 */
package com.android.neusoft.rmfy.ui.activitys;

import com.android.neusoft.rmfy.base.rx.ActivityMembersInjector;
import com.android.neusoft.rmfy.presenter.AccountPresenter;

public final class ForgetPwdActivityMembersInjector implements dagger.MembersInjector<ForgetPwdActivity> {
  private final javax.inject.Provider<AccountPresenter> provider;

  public ForgetPwdActivityMembersInjector(javax.inject.Provider<AccountPresenter> provider) {
    // Only enforced when Java assertions are enabled; with them off a null provider is kept.
    assert provider != null;
    this.provider = provider;
  }

  public static dagger.MembersInjector<ForgetPwdActivity> create(javax.inject.Provider<AccountPresenter> provider) {
    return new ForgetPwdActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(ForgetPwdActivity instance) {
    // The activity must be non-null; a null one throws before anything is delegated.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ActivityMembersInjector.injectPresenter(instance, provider);
  }
}
