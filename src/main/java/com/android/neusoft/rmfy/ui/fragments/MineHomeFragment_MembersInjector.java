/*
 * Injects a SubmitPresenter into a MineHomeFragment for Dagger. The constructor or create keeps
 * the provider, and injectMembers rejects a null fragment, then passes the fragment and provider
 * to FragmentMembersInjector.injectPresenter.
 */
package com.android.neusoft.rmfy.ui.fragments;

import com.android.neusoft.rmfy.base.rx.FragmentMembersInjector;
import com.android.neusoft.rmfy.presenter.SubmitPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MineHomeFragment_MembersInjector
    implements MembersInjector<MineHomeFragment> {
  private final Provider<SubmitPresenter> presenterProvider;

  public MineHomeFragment_MembersInjector(Provider<SubmitPresenter> presenterProvider) {
    // The assert only runs when the JVM has assertions enabled, so without them a null provider is
    // stored as is.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MineHomeFragment> create(
      Provider<SubmitPresenter> presenterProvider) {
    return new MineHomeFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MineHomeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    FragmentMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
