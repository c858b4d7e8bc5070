/*
 * Supplies a ChangePwdActivity with its PasswordPresenter: the Provider passed to the constructor
 * or to the static create factory is kept, and injectMembers hands it with the activity to
 * ActivityMembersInjector.injectPresenter.
 */
package com.android.neusoft.rmfy.ui.activitys;

import com.android.neusoft.rmfy.base.rx.ActivityMembersInjector;
import com.android.neusoft.rmfy.presenter.PasswordPresenter;

public final class ChangePwdActivityMembersInjector implements dagger.MembersInjector<ChangePwdActivity> {
  private final javax.inject.Provider<PasswordPresenter> provider;

  public ChangePwdActivityMembersInjector(javax.inject.Provider<PasswordPresenter> provider) {
    // The guard holds only when assertions are on; otherwise null passes through unchecked.
    assert provider != null;
    this.provider = provider;
  }

  public static dagger.MembersInjector<ChangePwdActivity> create(javax.inject.Provider<PasswordPresenter> provider) {
    return new ChangePwdActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(ChangePwdActivity instance) {
    // Null activities stop here with NullPointerException before delegation.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ActivityMembersInjector.injectPresenter(instance, provider);
  }
}
