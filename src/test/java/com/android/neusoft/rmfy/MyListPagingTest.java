/*
 * Runs MyNoticePresenter and MessagePresenter directly against the server, with a recording Screen
 * in place of their activities. step runs one request and returns the screen calls it caused,
 * joined by ", ", so an assertion reads like "show 10" or "token, empty". The logged-in test
 * account yields a first page of 10 and a second page of 3 for both lists, then an empty page.
 * flaky wraps the ApiService in a dynamic proxy that can be made to fail. This shows that a page
 * whose request failed is asked for again by the next load-more.
 */
package com.android.neusoft.rmfy;

import android.view.View;

import com.android.neusoft.rmfy.app.RmfyApp;
import com.android.neusoft.rmfy.model.bean.MyMessageEntity;
import com.android.neusoft.rmfy.model.bean.MyNoticeEntity;
import com.android.neusoft.rmfy.network.api.ApiService;
import com.android.neusoft.rmfy.presenter.MessagePresenter;
import com.android.neusoft.rmfy.presenter.MyNoticePresenter;
import com.android.neusoft.rmfy.presenter.contract.AnnouncementContract;
import com.android.neusoft.rmfy.presenter.contract.MessageContract;
import com.android.neusoft.rmfy.ui.activitys.LoginActivity;
import com.android.neusoft.rmfy.ui.activitys.MyMessageActivity;
import com.android.neusoft.rmfy.ui.activitys.MyNoticeActivity;
import com.android.neusoft.rmfy.util.Md5Util;
import com.android.neusoft.rmfy.util.PrefsUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;

import static org.junit.Assert.assertEquals;

/**
 * The paging and empty rules of the my-notices and my-messages presenters, against the server.
 */
public class MyListPagingTest extends AppTestBase {

    /** Writes down what a presenter asks of its screen, e.g. "show 10", "append 3", "empty". */
    static class Screen implements AnnouncementContract.View, MessageContract.View {
        /**
         * Only ever appended to, in call order; step slices it by index.
         */
        final List<String> calls = new ArrayList<>();

        public void showAnnouncements(List<MyNoticeEntity.AnnList> list) { calls.add("show " + list.size()); }
        public void appendAnnouncements(List<MyNoticeEntity.AnnList> list) { calls.add("append " + list.size()); }
        public void showMessages(List<MyMessageEntity.MessageList> list) { calls.add("show " + list.size()); }
        public void appendMessages(List<MyMessageEntity.MessageList> list) { calls.add("append " + list.size()); }
        public void showEmpty() { calls.add("empty"); }
        /**
         * The loading hooks record nothing, so a step ends only on the outcome of the request.
         */
        public void showLoading() { }
        public void hideLoading() { }
        public void showNetworkError() { calls.add("network"); }
        public void showTokenInvalid() { calls.add("token"); }
    }

    /**
     * Shared by both presenters of a test; step tells their calls apart by the list size taken
     * before each request.
     */
    private final Screen screen = new Screen();

    /** Runs one request of a presenter and gives what it asked of the screen. */
    private String step(Runnable request) {
        // The size is taken before running the request, so the slice holds just this request's
        // calls. waitFor returns once at least one new call is in.
        int before = screen.calls.size();
        request.run();
        waitFor(() -> screen.calls.size() > before);
        return String.join(", ", screen.calls.subList(before, screen.calls.size()));
    }

    private static ApiService api() {
        return RmfyApp.getInstance().getAppComponent().apiService();
    }

    /** While set, every call of flaky() fails as when the server cannot be reached. */
    private boolean down;

    private ApiService flaky() {
        // Every ApiService method goes through this handler. While down is set, it returns an
        // Observable failing with IOException without reaching the server. Otherwise it forwards
        // the same arguments to the real service.
        return (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(), new Class<?>[] {ApiService.class},
                (proxy, method, args) -> down ? Observable.error(new IOException("down")) : method.invoke(api(), args));
    }

    /** Logs in through the API (own captcha key) and stores the token as the login screen does. */
    private void storeTokenOf(String phone, String password) {
        // The captcha is requested under the key "paging" so the server holds a code for it.
        // captchaCode reads that code back for a login under the same key, with the password sent
        // as its MD5 hash. The token is stored under "token", the key the presenters read; a
        // made-up value there makes both report "token".
        api().getKaptcha("paging").toBlocking().first();
        PrefsUtil.putString("token", api().login(phone, Md5Util.md5(password), server.captchaCode("paging"),
                "android", "paging", "").toBlocking().first().getData().token);
    }

    @Test
    public void loadMoreGoesOnPageByPageAndRefreshStartsAgain() {
        storeTokenOf("13800138000", "abc12345");
        MyNoticePresenter notices = new MyNoticePresenter(api());
        notices.attachView(screen);
        // Only the message presenter gets the failing proxy; notices use the real service.
        MessagePresenter messages = new MessagePresenter(flaky());
        messages.attachView(screen);

        // refresh shows 10, and loadMore appends the 3 left, then 0 at the end. A new refresh
        // starts again from page one, so the next loadMore gives 3 once more.
        assertEquals("show 10", step(notices::refresh));
        assertEquals("append 3", step(notices::loadMore));
        assertEquals("append 0", step(notices::loadMore));
        assertEquals("show 10", step(notices::refresh));
        assertEquals("append 3", step(notices::loadMore));

        assertEquals("show 10", step(messages::refreshMessages));
        down = true;
        // This load-more fails with a network error. Because the failed page is not counted as
        // loaded, the next call still gets the 3 rows.
        assertEquals("network", step(messages::loadMoreMessages));
        down = false;   // the page that failed comes next
        assertEquals("append 3", step(messages::loadMoreMessages));
        assertEquals("append 0", step(messages::loadMoreMessages));
        assertEquals("show 10", step(messages::refreshMessages));
        assertEquals("append 3", step(messages::loadMoreMessages));
    }

    @Test
    public void refusedTokenEmptiesTheListOnlyOnRefresh() {
        PrefsUtil.putString("token", "gone");
        MyNoticePresenter notices = new MyNoticePresenter(api());
        notices.attachView(screen);
        MessagePresenter messages = new MessagePresenter(api());
        messages.attachView(screen);

        // With a refused token, refresh reports it and also empties the list. loadMore only
        // reports it, leaving the rows already shown.
        assertEquals("token, empty", step(notices::refresh));
        assertEquals("token", step(notices::loadMore));
        assertEquals("token, empty", step(messages::refreshMessages));
        assertEquals("token", step(messages::loadMoreMessages));
    }

    @Test
    public void userWithNoneSeesEmptyViews() {
        String key = "register";
        // Registers a fresh user through the API. A captcha comes under key "register", the SMS
        // code is taken from the send response, and the MD5 password is given twice as password
        // and confirmation. The user then logs in through the UI so the app stores the token.
        api().getKaptcha(key).toBlocking().first();
        String captcha = server.captchaCode(key);
        String sms = api().sendSmsCode("13900139000", captcha, key).toBlocking().first().getData().getSmscode();
        String pwd = Md5Util.md5("abc12345");
        api().register("13900139000", sms, captcha, "李四", "110101199001011234", pwd, pwd, key).toBlocking().first();
        LoginActivity login = login("13900139000", "abc12345");
        waitFor(login::isFinishing);

        // A new user has no announcements or messages, so each screen shows its empty layout and
        // hides the list.
        MyNoticeActivity notices = Robolectric.buildActivity(MyNoticeActivity.class).setup().get();
        waitFor(() -> notices.findViewById(R.id.layoutEmpty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, notices.findViewById(R.id.recArticle).getVisibility());
        MyMessageActivity messages = Robolectric.buildActivity(MyMessageActivity.class).setup().get();
        waitFor(() -> messages.findViewById(R.id.layoutEmpty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, messages.findViewById(R.id.recArticle).getVisibility());
    }
}
