/*
 * Injects a HomePresenter into a MainHomeFragment for Dagger. The constructor or create keeps the
 * provider, and injectMembers rejects a null fragment, then passes the fragment and provider to
 * FragmentMembersInjector.injectPresenter.
 */
package com.android.neusoft.rmfy.ui.fragments;

import com.android.neusoft.rmfy.base.rx.FragmentMembersInjector;
import com.android.neusoft.rmfy.presenter.HomePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MainHomeFragment_MembersInjector
    implements MembersInjector<MainHomeFragment> {
  private final Provider<HomePresenter> presenterProvider;

  public MainHomeFragment_MembersInjector(Provider<HomePresenter> presenterProvider) {
    // The assert only runs when the JVM has assertions enabled, so without them a null provider is
    // stored as is.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MainHomeFragment> create(
      Provider<HomePresenter> presenterProvider) {
    return new MainHomeFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MainHomeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    FragmentMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
