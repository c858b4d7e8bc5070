/*
 * Checks the home tab and the full notice list against the server's seed data, once through
 * MainActivity and MoreNoticeActivity and once directly on HomePresenter and NoticePresenter with
 * a RecordingView. The screen tests wait on adapter item counts, because notices arrive on other
 * threads; the presenter tests read the RecordingView's events list and its shown() list. The
 * counts follow from the seed: 25 notices served in pages of 20, so 20, then 5, then an empty
 * page.
 */
package com.android.neusoft.rmfy;

import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.android.neusoft.rmfy.app.RmfyApp;
import com.android.neusoft.rmfy.presenter.HomePresenter;
import com.android.neusoft.rmfy.presenter.NoticePresenter;
import com.android.neusoft.rmfy.ui.activitys.MainActivity;
import com.android.neusoft.rmfy.ui.activitys.MoreNoticeActivity;
import com.android.neusoft.rmfy.ui.activitys.WebActivity;

import org.junit.Test;

import java.lang.reflect.Field;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTestBase {

    @Test
    public void homeTabShowsCountsAndNewestNoticesAndOpensOne() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = (RecyclerView) main.findViewById(R.id.main_view);
        // banner, ticker, header and the 10 newest notices
        waitFor(() -> list.getAdapter().getItemCount() == 13);
        // Scrolling brings the ticker and notice rows below the banner into the laid-out part of
        // the list, so their views can be found.
        list.scrollBy(0, 500);
        waitFor(() -> tickerShows(main, "执行公告: 7篇"));
        // Moving the main looper's clock 3 seconds on lets the ticker switch to its next line.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        assertTrue(tickerShows(main, "今日更新公告: 3篇"));

        assertEquals("北京市朝阳区人民法院", ((TextView) main.findViewById(R.id.txtCourt)).getText().toString());
        assertEquals("张伟", ((TextView) main.findViewById(R.id.txtSendPeople)).getText().toString());
        main.findViewById(R.id.itemView).performClick();
        // Clicking the first notice row opens the web screen on that notice's detail page.
        assertWebPage(follow(main, WebActivity.class), "公告详情", "/page/notice/N2026001");
    }

    @Test
    public void moreListsAllNoticesAndLoadsNextPageAtEnd() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView home = (RecyclerView) main.findViewById(R.id.main_view);
        waitFor(() -> home.getAdapter().getItemCount() == 13);
        home.scrollBy(0, 500);
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.txtMore).performClick();

        MoreNoticeActivity more = follow(main, MoreNoticeActivity.class);
        RecyclerView list = (RecyclerView) more.findViewById(R.id.recArticle);
        // The first page holds 20 of the 25 notices.
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        // Reaching the last loaded row loads page 2, which adds the remaining 5 (20 + 5 = 25).
        list.scrollToPosition(19);
        waitFor(() -> list.getAdapter().getItemCount() == 25);
        // The empty view stays hidden while the list has rows.
        assertEquals(View.GONE, more.findViewById(R.id.layoutEmpty).getVisibility());
        list.scrollBy(0, 100000);   // the end: asks for page 3, which is empty

        // pull to refresh: the first page again, and its end loads the next page again
        Field pull = SwipeRefreshLayout.class.getDeclaredField("mListener");
        pull.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) pull.get(more.findViewById(R.id.refresh_layout))).onRefresh();
        // Refresh replaces the 25 rows with the first page again.
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        // Scrolling to the top and back to the end makes the list reach its end again, so page 2
        // is loaded anew after the refresh.
        list.scrollBy(0, -100000);
        list.scrollBy(0, 100000);
        waitFor(() -> list.getAdapter().getItemCount() == 25);

        more.findViewById(R.id.itemView).performClick();
        // Only the notice path is checked, since any notice row may be the first one found.
        assertWebPage(follow(more, WebActivity.class), "公告详情", "/page/notice/");
    }

    @Test
    public void noticePresenterPagesByTwentyAndRefreshStartsOver() {
        RecordingView view = new RecordingView();
        NoticePresenter presenter = new NoticePresenter(RmfyApp.getInstance().getAppComponent().apiService());
        presenter.attachView(view);
        presenter.refresh();
        // "hide" marks the end of the first request.
        waitFor(() -> view.events.contains("hide"));
        presenter.loadMore();
        waitFor(() -> view.events.contains("append 5"));
        // past the end: an empty page is appended, the list is not emptied
        presenter.loadMore();
        waitFor(() -> view.events.contains("append 0"));
        presenter.refresh();
        // The fourth shown entry comes from the second refresh.
        waitFor(() -> view.shown().size() == 4);
        // Refresh sets 20 rows, loadMore appends 5, the page past the end appends 0 without
        // clearing, and refresh sets 20 again.
        assertEquals(Arrays.asList("notices 20", "append 5", "append 0", "notices 20"), view.shown());
    }

    @Test
    public void serverDownShowsNetworkErrorAndEmptyOnlyOnFirstPage() {
        RecordingView view = new RecordingView();
        NoticePresenter notices = new NoticePresenter(RmfyApp.getInstance().getAppComponent().apiService());
        HomePresenter home = new HomePresenter(RmfyApp.getInstance().getAppComponent().apiService());
        notices.attachView(view);
        home.attachView(view);
        // With the server stopped before any request, every call below fails to connect.
        server.stop();
        notices.refresh();
        waitFor(() -> view.events.contains("empty"));
        // Only the first page's failure also shows the empty view after the network error and the
        // hidden loading view.
        assertEquals(Arrays.asList("network", "hide", "empty"), view.events);
        view.events.clear();
        notices.loadMore();
        home.loadNotices();
        home.loadStatistics();
        waitFor(() -> view.events.size() == 6);
        // Next-page and home requests report only the network error and hide loading, with no
        // empty view.
        assertEquals(Arrays.asList("network", "hide", "network", "hide", "network", "hide"), view.events);
    }

    @Test
    public void homePresenterShowsTenNewestNoticesAndSixCounts() {
        RecordingView view = new RecordingView();
        HomePresenter presenter = new HomePresenter(RmfyApp.getInstance().getAppComponent().apiService());
        presenter.attachView(view);
        presenter.loadNotices();
        // Loading twice yields two separate lists of 10.
        presenter.loadNotices();
        presenter.loadStatistics();
        waitFor(() -> view.shown().size() == 3);
        // Sorted because the three requests may answer in any order; the six counts come joined by
        // "|".
        assertEquals(Arrays.asList("notices 10", "notices 10", "pageViews 执行公告: 7篇|今日更新公告: 3篇|刊登总量: 25篇|"
                + "开庭公告: 7篇|裁判公告: 6篇|其他公告: 5篇"), sorted(view.shown()));
        assertEquals("张伟", view.notices.get(0).getToSendPeople());
    }

    private static List<String> sorted(List<String> list) {
        // Sorting a copy leaves the recorder's own list in arrival order.
        List<String> copy = new ArrayList<>(list);
        java.util.Collections.sort(copy);
        return copy;
    }

    /** The ticker's texts: which of its two views holds the newest line is up to the switcher. */
    private static boolean tickerShows(MainActivity main, String text) {
        android.view.ViewGroup ticker = (android.view.ViewGroup) main.findViewById(R.id.txtAutoScroll);
        // When the ticker is not laid out yet, the loop does not run and false lets waitFor try
        // again.
        for (int i = 0; ticker != null && i < ticker.getChildCount(); i++) {
            if (text.equals(((TextView) ticker.getChildAt(i)).getText().toString())) {
                return true;
            }
        }
        return false;
    }

    static void assertWebPage(WebActivity web, String title, String urlPart) {
        assertEquals(title, ((TextView) web.findViewById(R.id.toolbar_title)).getText().toString());
        String url = shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
        // The URL must start with the app's configured server URL and contain the expected path.
        assertTrue(url, url.startsWith(RmfyApp.getInstance().getString(R.string.server_url)) && url.contains(urlPart));
    }
}
