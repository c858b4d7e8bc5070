/*
 * Connects each activity in ActivityInjector to its presenter, which is built with the shared
 * ApiService. The Builder collects an ActivityModule and an ApiServiceProvider, build() rejects
 * either one missing, and initialize() creates every provider and injector once in the
 * constructor. Only the activity provider is wrapped in DoubleCheck here; the presenter providers
 * are not, so any reuse of presenters is up to their factories. ApiService is asked of the
 * supplied provider on every get, so its lifetime is set by that provider; DaggerAppComponent, for
 * instance, returns one cached instance.
 */
package com.android.neusoft.rmfy.base.http;

import android.app.Activity;

import com.android.neusoft.rmfy.base.config.ActivityModule;
import com.android.neusoft.rmfy.base.config.ActivityModule_ProvideActivityFactory;
import com.android.neusoft.rmfy.network.api.ApiService;
import com.android.neusoft.rmfy.presenter.AccountPresenter;
import com.android.neusoft.rmfy.presenter.LoginPresenter;
import com.android.neusoft.rmfy.presenter.AccountPresenterFactory;
import com.android.neusoft.rmfy.presenter.LoginPresenterFactory;
import com.android.neusoft.rmfy.presenter.ArticlePresenter;
import com.android.neusoft.rmfy.presenter.ArticlePresenterFactory;
import com.android.neusoft.rmfy.presenter.ArticleSearchPresenter;
import com.android.neusoft.rmfy.presenter.ArticleSearchPresenterFactory;
import com.android.neusoft.rmfy.presenter.MessagePresenter;
import com.android.neusoft.rmfy.presenter.MessagePresenterFactory;
import com.android.neusoft.rmfy.presenter.MyNoticePresenter;
import com.android.neusoft.rmfy.presenter.MyNoticePresenter_Factory;
import com.android.neusoft.rmfy.presenter.NoticePresenter;
import com.android.neusoft.rmfy.presenter.NoticePresenter_Factory;
import com.android.neusoft.rmfy.presenter.PasswordPresenter;
import com.android.neusoft.rmfy.presenter.PasswordPresenterFactory;
import com.android.neusoft.rmfy.presenter.RegisterPresenter;
import com.android.neusoft.rmfy.presenter.RegisterPresenter_Factory;
import com.android.neusoft.rmfy.presenter.SplashPresenter;
import com.android.neusoft.rmfy.presenter.SplashPresenterFactory;
import com.android.neusoft.rmfy.ui.activitys.AppStartActivity;
import com.android.neusoft.rmfy.ui.activitys.AppStartActivityMembersInjector;
import com.android.neusoft.rmfy.ui.activitys.ArticleActivity;
import com.android.neusoft.rmfy.ui.activitys.ArticleActivityMembersInjector;
import com.android.neusoft.rmfy.ui.activitys.ChangePwdActivity;
import com.android.neusoft.rmfy.ui.activitys.ChangePwdActivityMembersInjector;
import com.android.neusoft.rmfy.ui.activitys.ForgetPwdActivity;
import com.android.neusoft.rmfy.ui.activitys.ForgetPwdActivityMembersInjector;
import com.android.neusoft.rmfy.ui.activitys.LoginActivity;
import com.android.neusoft.rmfy.ui.activitys.LoginActivityMembersInjector;
import com.android.neusoft.rmfy.ui.activitys.MoreNoticeActivity;
import com.android.neusoft.rmfy.ui.activitys.MoreNoticeActivityMembersInjector;
import com.android.neusoft.rmfy.ui.activitys.MyMessageActivity;
import com.android.neusoft.rmfy.ui.activitys.MyMessageActivityMembersInjector;
import com.android.neusoft.rmfy.ui.activitys.MyNoticeActivity;
import com.android.neusoft.rmfy.ui.activitys.MyNoticeActivityMembersInjector;
import com.android.neusoft.rmfy.ui.activitys.RegisterActivity;
import com.android.neusoft.rmfy.ui.activitys.RegisterActivityMembersInjector;
import com.android.neusoft.rmfy.ui.activitys.SearchActivity;
import com.android.neusoft.rmfy.ui.activitys.SearchActivityMembersInjector;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

public final class DaggerActivityComponent implements ActivityInjector {
  /**
   * Built from the ActivityModule on first get and then cached by DoubleCheck.
   */
  private Provider<Activity> activity;

  private Provider<SplashPresenter> appStartPresenterProvider;

  private MembersInjector<AppStartActivity> appStartInjector;

  /**
   * Forwards to the outside ApiServiceProvider; every presenter factory below except the splash
   * one receives this same provider.
   */
  private Provider<ApiService> apiService;

  private Provider<LoginPresenter> loginPresenterProvider;

  private MembersInjector<LoginActivity> loginInjector;

  private Provider<ArticleSearchPresenter> searchPresenterProvider;

  private MembersInjector<SearchActivity> searchInjector;

  private Provider<ArticlePresenter> articlePresenterProvider;

  private MembersInjector<ArticleActivity> articleInjector;

  private Provider<NoticePresenter> moreNoticePresenterProvider;

  private MembersInjector<MoreNoticeActivity> moreNoticeInjector;

  private Provider<AccountPresenter> forgetPwdPresenterProvider;

  private MembersInjector<ForgetPwdActivity> forgetPwdInjector;

  private Provider<RegisterPresenter> registerPresenterProvider;

  private MembersInjector<RegisterActivity> registerInjector;

  private Provider<PasswordPresenter> changePwdPresenterProvider;

  private MembersInjector<ChangePwdActivity> changePwdInjector;

  private Provider<MyNoticePresenter> myNoticePresenterProvider;

  private MembersInjector<MyNoticeActivity> myNoticeInjector;

  private Provider<MessagePresenter> myMessagePresenterProvider;

  private MembersInjector<MyMessageActivity> myMessageInjector;

  private DaggerActivityComponent(Builder builder) {  
    // An assert runs only with assertions enabled; builder() and build() already ensure a non-null
    // builder reaches here.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters: apiService must be assigned before the presenter factories that receive it, and
   * each presenter provider before the members injector built from it, or a null would be
   * captured.
   */
  private void initialize(final Builder builder) {  
    this.activity = DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.activityModule));
    // The splash presenter gets no ApiService, unlike the others; the noOp injector means no
    // fields are set on the presenter itself.
    this.appStartPresenterProvider = SplashPresenterFactory.create(MembersInjectors.<SplashPresenter>noOp());
    this.appStartInjector = AppStartActivityMembersInjector.create(appStartPresenterProvider);
    // Anonymous factory that captures the builder's provider at init time and calls it again on
    // each get().
    this.apiService = new Factory<ApiService>() {
      private final ApiServiceProvider apiServiceProvider = builder.apiServiceProvider;

      @Override
      public ApiService get() {  
        // If apiService() returns null, Preconditions throws NullPointerException with this
        // message instead of handing null to a presenter.
        return Preconditions.checkNotNull(
            apiServiceProvider.apiService(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Each pair below follows the same pattern: a presenter factory over apiService, then the
    // injector that puts that presenter into one activity type.
    this.loginPresenterProvider = LoginPresenterFactory.create(MembersInjectors.<LoginPresenter>noOp(), apiService);
    this.loginInjector = LoginActivityMembersInjector.create(loginPresenterProvider);
    this.searchPresenterProvider = ArticleSearchPresenterFactory.create(MembersInjectors.<ArticleSearchPresenter>noOp(), apiService);
    this.searchInjector = SearchActivityMembersInjector.create(searchPresenterProvider);
    this.articlePresenterProvider = ArticlePresenterFactory.create(MembersInjectors.<ArticlePresenter>noOp(), apiService);
    this.articleInjector = ArticleActivityMembersInjector.create(articlePresenterProvider);
    this.moreNoticePresenterProvider = NoticePresenter_Factory.create(MembersInjectors.<NoticePresenter>noOp(), apiService);
    this.moreNoticeInjector = MoreNoticeActivityMembersInjector.create(moreNoticePresenterProvider);
    this.forgetPwdPresenterProvider = AccountPresenterFactory.create(MembersInjectors.<AccountPresenter>noOp(), apiService);
    this.forgetPwdInjector = ForgetPwdActivityMembersInjector.create(forgetPwdPresenterProvider);
    this.registerPresenterProvider = RegisterPresenter_Factory.create(MembersInjectors.<RegisterPresenter>noOp(), apiService);
    this.registerInjector = RegisterActivityMembersInjector.create(registerPresenterProvider);
    this.changePwdPresenterProvider = PasswordPresenterFactory.create(MembersInjectors.<PasswordPresenter>noOp(), apiService);
    this.changePwdInjector = ChangePwdActivityMembersInjector.create(changePwdPresenterProvider);
    this.myNoticePresenterProvider = MyNoticePresenter_Factory.create(MembersInjectors.<MyNoticePresenter>noOp(), apiService);
    this.myNoticeInjector = MyNoticeActivityMembersInjector.create(myNoticePresenterProvider);
    this.myMessagePresenterProvider = MessagePresenterFactory.create(MembersInjectors.<MessagePresenter>noOp(), apiService);
    this.myMessageInjector = MyMessageActivityMembersInjector.create(myMessagePresenterProvider);
  }

  /**
   * Each inject overload passes the activity to its matching members injector, which sets its
   * presenter from the linked provider.
   */
  @Override
  public void inject(AppStartActivity activity) {  
    appStartInjector.injectMembers(activity);
  }

  @Override
  public void inject(LoginActivity activity) {  
    loginInjector.injectMembers(activity);
  }

  @Override
  public void inject(SearchActivity activity) {  
    searchInjector.injectMembers(activity);
  }

  @Override
  public void inject(ArticleActivity activity) {  
    articleInjector.injectMembers(activity);
  }

  @Override
  public void inject(MoreNoticeActivity activity) {  
    moreNoticeInjector.injectMembers(activity);
  }

  @Override
  public void inject(ForgetPwdActivity activity) {  
    forgetPwdInjector.injectMembers(activity);
  }

  @Override
  public void inject(RegisterActivity activity) {  
    registerInjector.injectMembers(activity);
  }

  @Override
  public void inject(ChangePwdActivity activity) {  
    changePwdInjector.injectMembers(activity);
  }

  @Override
  public void inject(MyNoticeActivity activity) {  
    myNoticeInjector.injectMembers(activity);
  }

  @Override
  public void inject(MyMessageActivity activity) {  
    myMessageInjector.injectMembers(activity);
  }

  /**
   * Mutable collector for the two required dependencies; both setters must be called before
   * build().
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private ApiServiceProvider apiServiceProvider;

    private Builder() {  
    }

    /**
     * Checks the module first, so with both unset the message names ActivityModule; a missing one
     * throws IllegalStateException.
     */
    public ActivityInjector build() {  
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (apiServiceProvider == null) {
        throw new IllegalStateException(ApiServiceProvider.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityComponent(this);
    }

    /**
     * Null is rejected at once with NullPointerException rather than at build time.
     */
    public Builder setActivityModule(ActivityModule activityModule) {  
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Any ApiServiceProvider works here; DaggerAppComponent is one implementation.
     */
    public Builder setApiServiceProvider(ApiServiceProvider apiServiceProvider) {  
      this.apiServiceProvider = Preconditions.checkNotNull(apiServiceProvider);
      return this;
    }
  }
}
