/*
 * Supplies a MyMessageActivity with a MessagePresenter by keeping one Provider from construction
 * and handing it, together with the activity, to ActivityMembersInjector.injectPresenter inside
 * injectMembers.
 */
package com.android.neusoft.rmfy.ui.activitys;

import com.android.neusoft.rmfy.base.rx.ActivityMembersInjector;
import com.android.neusoft.rmfy.presenter.MessagePresenter;

public final class MyMessageActivityMembersInjector implements dagger.MembersInjector<MyMessageActivity> {
  private final javax.inject.Provider<MessagePresenter> provider;

  public MyMessageActivityMembersInjector(javax.inject.Provider<MessagePresenter> provider) {
    // Enforced only when assertions are enabled; otherwise a null provider is accepted.
    assert provider != null;
    this.provider = provider;
  }

  public static dagger.MembersInjector<MyMessageActivity> create(javax.inject.Provider<MessagePresenter> provider) {
    return new MyMessageActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(MyMessageActivity instance) {
    // Rejects a null activity with NullPointerException ahead of delegation.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ActivityMembersInjector.injectPresenter(instance, provider);
  }
}
