package com.android.neusoft.rmfy.ui.activitys;

import com.android.neusoft.rmfy.base.rx.ActivityMembersInjector;
import com.android.neusoft.rmfy.presenter.NoticePresenter;

/**
 * Injects a NoticePresenter from the provider into MoreNoticeActivity.
 */
public final class MoreNoticeActivityMembersInjector implements a.a_2<MoreNoticeActivity> {
  private final javax.a.a_2<NoticePresenter> provider;

  public MoreNoticeActivityMembersInjector(javax.a.a_2<NoticePresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static a.a_2<MoreNoticeActivity> create(javax.a.a_2<NoticePresenter> provider) {
    return new MoreNoticeActivityMembersInjector(provider);
  }

  @Override
  public void a(MoreNoticeActivity instance) {
    // A null activity fails at once instead of inside the injection helper.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ActivityMembersInjector.injectPresenter(instance, provider);
  }
}
