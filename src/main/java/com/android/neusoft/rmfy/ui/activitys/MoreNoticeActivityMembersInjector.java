/*
 * Supplies a MoreNoticeActivity with its NoticePresenter: the Provider given at construction is
 * kept and, on each injectMembers call, passed with the activity to
 * ActivityMembersInjector.injectPresenter.
 */
package com.android.neusoft.rmfy.ui.activitys;

import com.android.neusoft.rmfy.base.rx.ActivityMembersInjector;
import com.android.neusoft.rmfy.presenter.NoticePresenter;

public final class MoreNoticeActivityMembersInjector implements dagger.MembersInjector<MoreNoticeActivity> {
  private final javax.inject.Provider<NoticePresenter> provider;

  public MoreNoticeActivityMembersInjector(javax.inject.Provider<NoticePresenter> provider) {
    // This check fires only with assertions enabled; otherwise null is stored unchecked.
    assert provider != null;
    this.provider = provider;
  }

  public static dagger.MembersInjector<MoreNoticeActivity> create(javax.inject.Provider<NoticePresenter> provider) {
    return new MoreNoticeActivityMembersInjector(provider);
  }

  @Override
  public void injectMembers(MoreNoticeActivity instance) {
    // A null target throws here, so the helper never sees one.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ActivityMembersInjector.injectPresenter(instance, provider);
  }
}
