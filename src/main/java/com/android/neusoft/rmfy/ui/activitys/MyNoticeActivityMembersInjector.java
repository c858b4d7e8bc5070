/*
 * Supplies a MyNoticeActivity with a MyNoticePresenter: the Provider is fixed when the injector is
 * built, and injectMembers passes it with the activity to ActivityMembersInjector.injectPresenter.
 */
package com.android.neusoft.rmfy.ui.activitys;

import com.android.neusoft.rmfy.base.rx.ActivityMembersInjector;
import com.android.neusoft.rmfy.presenter.MyNoticePresenter;

public final class MyNoticeActivityMembersInjector implements dagger.MembersInjector<MyNoticeActivity> {
  private final javax.inject.Provider<MyNoticePresenter> provider;

  public MyNoticeActivityMembersInjector(javax.inject.Provider<MyNoticePresenter> provider) {
    // With assertions disabled this line has no effect and null is stored.
    assert provider != null;
    this.provider = provider;
  }

  public static dagger.MembersInjector<MyNoticeActivity> create(javax.inject.Provider<MyNoticePresenter> provider) {
    return new MyNoticeActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(MyNoticeActivity instance) {
    // Stops a null activity before it can be handed on.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ActivityMembersInjector.injectPresenter(instance, provider);
  }
}
