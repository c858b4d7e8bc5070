/*
 * Contract for putting dependencies into each listed activity; DaggerActivityComponent implements
 * it by handing each activity to its own members injector. The overload is picked by the
 * argument's static type, so an activity must pass itself as its own class to get its presenter
 * field set. Adding an activity needs both a new overload here and a matching injector in the
 * component.
 */
package com.android.neusoft.rmfy.base.http;

import com.android.neusoft.rmfy.ui.activitys.AppStartActivity;
import com.android.neusoft.rmfy.ui.activitys.ArticleActivity;
import com.android.neusoft.rmfy.ui.activitys.ChangePwdActivity;
import com.android.neusoft.rmfy.ui.activitys.ForgetPwdActivity;
import com.android.neusoft.rmfy.ui.activitys.LoginActivity;
import com.android.neusoft.rmfy.ui.activitys.MoreNoticeActivity;
import com.android.neusoft.rmfy.ui.activitys.MyMessageActivity;
import com.android.neusoft.rmfy.ui.activitys.MyNoticeActivity;
import com.android.neusoft.rmfy.ui.activitys.RegisterActivity;
import com.android.neusoft.rmfy.ui.activitys.SearchActivity;

public interface ActivityInjector {
    void inject(AppStartActivity activity);

    void inject(LoginActivity activity);

    void inject(SearchActivity activity);

    void inject(ArticleActivity activity);

    void inject(MoreNoticeActivity activity);

    void inject(ForgetPwdActivity activity);

    void inject(RegisterActivity activity);

    void inject(ChangePwdActivity activity);

    void inject(MyNoticeActivity activity);

    void inject(MyMessageActivity activity);
}
