/*
 * Injects an AgentPresenter into an AgentHomeFragment for Dagger. The constructor or create keeps
 * the provider, and injectMembers rejects a null fragment, then passes the fragment and provider
 * to FragmentMembersInjector.injectPresenter.
 */
package com.android.neusoft.rmfy.ui.fragments;

import com.android.neusoft.rmfy.base.rx.FragmentMembersInjector;
import com.android.neusoft.rmfy.presenter.AgentPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AgentHomeFragment_MembersInjector
    implements MembersInjector<AgentHomeFragment> {
  private final Provider<AgentPresenter> presenterProvider;

  public AgentHomeFragment_MembersInjector(Provider<AgentPresenter> presenterProvider) {
    // The assert only runs when the JVM has assertions enabled, so without them a null provider is
    // stored as is.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AgentHomeFragment> create(
      Provider<AgentPresenter> presenterProvider) {
    return new AgentHomeFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AgentHomeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    FragmentMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
