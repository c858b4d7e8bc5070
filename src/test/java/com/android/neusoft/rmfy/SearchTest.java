/*
 * Tests SearchActivity end to end: blank, empty and paged searches; opening a result in
 * WebActivity; and search history that survives a simulated process restart and can be deleted
 * from the history list. It also tests ArticleSearchPresenter's retry of a failed load-more and
 * RealmManager's history rules directly. endProcess runs before and after each test and is also
 * called mid-test to simulate a restart. The result list holds a header row above the results, so
 * 11 items mean the header plus 10.
 */
package com.android.neusoft.rmfy;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.TextView;

import com.android.neusoft.rmfy.app.RmfyApp;
import com.android.neusoft.rmfy.model.bean.ArticleHistEntity;
import com.android.neusoft.rmfy.model.bean.ArticleHistRealm;
import com.android.neusoft.rmfy.model.realm.RealmManager;
import com.android.neusoft.rmfy.presenter.ArticleSearchPresenter;
import com.android.neusoft.rmfy.server.RmfyServer;
import com.android.neusoft.rmfy.ui.activitys.SearchActivity;
import com.android.neusoft.rmfy.ui.activitys.WebActivity;
import com.android.neusoft.rmfy.ui.adapter.SearchHistoryAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SearchTest extends AppTestBase {

    /**
     * Ends the app's process as far as the history goes: the store is closed and the singleton
     * dropped, so the next RealmManager reads the file of the running test's app (Robolectric
     * keeps statics from test to test, and each test has its own files directory).
     */
    @Before
    @After
    public void endProcess() throws Exception {
        // The singleton lives in a private static field named "instance", reached by reflection.
        Field field = RealmManager.class.getDeclaredField("instance");
        field.setAccessible(true);
        RealmManager manager = (RealmManager) field.get(null);
        // The Realm is closed before the reference is dropped, so the next RealmManager opens the
        // file afresh.
        if (manager != null) manager.getRealm().close();
        field.set(null, null);
    }

    @Test
    public void searchPagesKeepsHistoryAcrossRestartAndHistoryActsOnIt() throws Exception {
        SearchActivity search = open();
        // A blank query adds no history entry and leaves the history panel visible.
        search(search, "  ");
        assertEquals(Arrays.asList(), titles(search));
        assertEquals(View.VISIBLE, search.findViewById(R.id.layoutSearchHist).getVisibility());

        search(search, "无此人");
        waitFor(() -> search.findViewById(R.id.layoutEmpty).getVisibility() == View.VISIBLE);
        search(search, "朝阳");
        waitForResults(search, 11);   // the header and page 1
        assertEquals(View.GONE, search.findViewById(R.id.layoutEmpty).getVisibility());
        // Scrolling to the end loads page two, giving the header plus 12.
        scroll(search, 1);
        waitForResults(search, 13);
        scroll(search, 1);                // asks for page 3, which is empty
        // A new keyword replaces the list with its first page.
        search(search, "审理");
        waitForResults(search, 11);
        scroll(search, 1);                // page 2 is empty
        scroll(search, -1);
        search(search, "法院");             // as many rows as the last search: load more still works
        // The row count equals the last search's, so only the first result's sender shows the new
        // results have arrived.
        waitFor(() -> "张伟".equals(((TextView) results(search).findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.txtSendPeople)).getText().toString()));
        scroll(search, 1);
        // Page two of this keyword makes the header plus 20.
        waitForResults(search, 21);

        scroll(search, -1);
        // Position 1 is the first result below the header; tapping it starts WebActivity with the
        // notice's page url.
        results(search).findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent page = shadowOf(search).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").endsWith("/page/notice/N2026001"));

        // After the restart the history comes from the stored file, newest first, with the blank
        // query absent.
        endProcess();
        SearchActivity restarted = open();
        assertEquals(Arrays.asList("法院", "审理", "朝阳", "无此人"), titles(restarted));
        // Tapping a history row searches its title again, and the history panel hides once results
        // show.
        row(restarted, 1).performClick();
        waitForResults(restarted, 11);
        assertEquals(View.GONE, restarted.findViewById(R.id.layoutSearchHist).getVisibility());

        SearchActivity again = open();
        // ivClear deletes that one title. txtClear, found in the last row, clears all of them,
        // from the store as well as the list. The looper is idled between the two so the list is
        // laid out again.
        row(again, 0).findViewById(R.id.ivClear).performClick();
        assertEquals(Arrays.asList("审理", "朝阳", "无此人"), titles(again));
        shadowOf(Looper.getMainLooper()).idle();
        row(again, 2).findViewById(R.id.txtClear).performClick();
        assertEquals(Arrays.asList(), titles(again));
        assertEquals(0, RealmManager.getInstance().queryArticles().size());
    }

    @Test
    public void failedLoadMoreAsksForTheSamePageAgain() {
        // Stopping the server makes load-more fail; restarting on the same port lets the app reach
        // it again. The retry appends 2 and nothing was added by the failure, so the same page was
        // asked for again.
        RecordingView view = new RecordingView();
        ArticleSearchPresenter presenter = new ArticleSearchPresenter(RmfyApp.getInstance().getAppComponent().apiService());
        presenter.attachView(view);
        presenter.loadNotices("朝阳");
        waitFor(() -> view.events.contains("notices 10"));
        server.stop();
        presenter.loadMoreNotices("朝阳");
        waitFor(() -> view.events.contains("network"));
        server = RmfyServer.start(port);
        presenter.loadMoreNotices("朝阳");
        waitFor(() -> view.shown().size() == 2);
        assertEquals(Arrays.asList("notices 10", "append 2"), view.shown());
    }

    @Test
    public void historyIsNewestFirstOncePerTitleAndKeptAcrossRestart() {
        RealmManager manager = new RealmManager();
        // 朝阳 is saved at times 1 and 4 but is listed once, first, under its latest time. It is
        // followed by 3 then 2, so order is by updateDate, newest first. A fresh manager after
        // close reads the same.
        save(manager, "朝阳", 1);
        save(manager, "张伟", 3);
        save(manager, "法院", 2);
        save(manager, "朝阳", 4);
        assertEquals(Arrays.asList("朝阳", "张伟", "法院"), titles(manager.queryArticles()));
        manager.getRealm().close();
        assertEquals(Arrays.asList("朝阳", "张伟", "法院"), titles(new RealmManager().queryArticles()));
    }

    @Test
    public void deleteRemovesEveryEntryOfTheTitleAndClearRemovesAll() {
        RealmManager manager = new RealmManager();
        save(manager, "朝阳", 1);
        save(manager, "张伟", 2);
        save(manager, "朝阳", 3);
        // Removes both saved entries of the title, not just the newest.
        manager.deleteArticle("朝阳");
        assertEquals(Arrays.asList("张伟"), titles(manager.queryArticles()));
        manager.clearArticles();
        manager.getRealm().close();
        assertEquals(Arrays.asList(), titles(new RealmManager().queryArticles()));
    }

    private void save(RealmManager manager, String title, long time) {
        ArticleHistRealm hist = new ArticleHistRealm();
        // The id joins title and time, so saving a title twice stores two entries, which the
        // delete test relies on.
        hist.setId(title + time);
        hist.setTitle(title);
        hist.setUpdateDate(time);
        manager.saveArticle(hist);
    }

    private List<String> titles(List<ArticleHistRealm> hists) {
        List<String> titles = new ArrayList<>();
        for (ArticleHistRealm hist : hists) titles.add(hist.getTitle());
        return titles;
    }

    private SearchActivity open() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // Idling the main looper runs posted work, such as showing the history, before the test
        // reads the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return search;
    }

    /** Submits the text a second later than the last step, as a user would. */
    private void search(SearchActivity search, String text) {
        // Advances the main looper's clock by a second, running anything posted meanwhile.
        // setQuery with true then submits the text.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        ((SearchView) search.findViewById(R.id.mSearchView)).setQuery(text, true);
    }

    private void waitForResults(SearchActivity search, int count) {
        waitFor(() -> results(search).getAdapter().getItemCount() == count);
    }

    /** Drags the result list to its end (1) or its top (-1). */
    private void scroll(SearchActivity search, int direction) {
        // 100000 pixels is more than the list's length, so it reaches the end or top. Idling then
        // runs the layout and any load-more it triggers.
        results(search).scrollBy(0, direction * 100000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private RecyclerView results(SearchActivity search) {
        return (RecyclerView) search.findViewById(R.id.recArticle);
    }

    private View row(SearchActivity search, int position) {
        // findViewHolderForAdapterPosition gives null for rows not laid out, so only visible rows
        // can be used.
        return ((RecyclerView) search.findViewById(R.id.recSearchHist)).findViewHolderForAdapterPosition(position).itemView;
    }

    private List<String> titles(SearchActivity search) {
        List<String> titles = new ArrayList<>();
        RecyclerView history = (RecyclerView) search.findViewById(R.id.recSearchHist);
        // Reads the adapter's data rather than its views, so it works whatever has been laid out.
        for (ArticleHistEntity entity : ((SearchHistoryAdapter) history.getAdapter()).getArticles()) {
            titles.add(entity.getTitle());
        }
        return titles;
    }
}
