package com.android.neusoft.rmfy.ui.activitys;

import com.android.neusoft.rmfy.base.rx.ActivityMembersInjector;
import com.android.neusoft.rmfy.presenter.MyNoticePresenter;

/**
 * Injects a MyNoticePresenter from the provider into MyNoticeActivity.
 */
public final class MyNoticeActivityMembersInjector implements a.a_2<MyNoticeActivity> {
  private final javax.a.a_2<MyNoticePresenter> provider;

  public MyNoticeActivityMembersInjector(javax.a.a_2<MyNoticePresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static a.a_2<MyNoticeActivity> create(javax.a.a_2<MyNoticePresenter> provider) {
    return new MyNoticeActivityMembersInjector(provider);
  }

  @Override
  public void a(MyNoticeActivity instance) {
    // A null activity fails at once instead of inside the injection helper.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ActivityMembersInjector.injectPresenter(instance, provider);
  }
}
