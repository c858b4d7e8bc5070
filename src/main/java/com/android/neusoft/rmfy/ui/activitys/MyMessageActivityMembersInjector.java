package com.android.neusoft.rmfy.ui.activitys;

import com.android.neusoft.rmfy.base.rx.ActivityMembersInjector;
import com.android.neusoft.rmfy.presenter.MessagePresenter;

/**
 * Injects a MessagePresenter from the provider into MyMessageActivity.
 */
public final class MyMessageActivityMembersInjector implements a.a_2<MyMessageActivity> {
  private final javax.a.a_2<MessagePresenter> provider;

  public MyMessageActivityMembersInjector(javax.a.a_2<MessagePresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static a.a_2<MyMessageActivity> create(javax.a.a_2<MessagePresenter> provider) {
    return new MyMessageActivityMembersInjector(provider);
  }

  @Override
  public void a(MyMessageActivity instance) {
    // A null activity fails at once instead of inside the injection helper.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ActivityMembersInjector.injectPresenter(instance, provider);
  }
}
