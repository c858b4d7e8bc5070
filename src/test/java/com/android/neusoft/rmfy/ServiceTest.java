package com.android.neusoft.rmfy;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.neusoft.rmfy.app.RmfyApp;
import com.android.neusoft.rmfy.model.bean.ArticleEntity;
import com.android.neusoft.rmfy.presenter.ArticlePresenter;
import com.android.neusoft.rmfy.ui.activitys.ArticleActivity;
import com.android.neusoft.rmfy.ui.activitys.MainActivity;
import com.android.neusoft.rmfy.ui.activitys.SearchActivity;
import com.android.neusoft.rmfy.ui.activitys.WebActivity;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ServiceTest extends AppTestBase {

    @Test
    public void courtNewsListsTypeOneArticlesLoadsMoreAndOpensOne() {
        ArticleActivity articles = follow(clickFunc(serviceTab(), "法院动态"), ArticleActivity.class);
        RecyclerView list = (RecyclerView) articles.findViewById(R.id.recArticle);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("法院动态", ((TextView) articles.findViewById(R.id.toolbar_title)).getText().toString());
        list.scrollToPosition(9);
        waitFor(() -> list.getAdapter().getItemCount() == 12);

        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        TextView first = (TextView) articles.findViewById(R.id.txtContent);
        assertEquals("什么情况下可以公告送达", first.getText().toString());
        // item_police: the title above the date
        assertEquals(0, ((ViewGroup) first.getParent()).indexOfChild(first));
        articles.findViewById(R.id.cvCard).performClick();
        HomeTest.assertWebPage(follow(articles, WebActivity.class), "什么情况下可以公告送达", "/page/article/A101");
    }

    @Test
    public void typeOneFuncOpensActivityWithItsParams() {
        MainActivity main = serviceTab();
        follow(clickFunc(main, "公告查询"), SearchActivity.class);
        ArticleActivity laws = follow(clickFunc(main, "法律法规"), ArticleActivity.class);
        waitFor(() -> laws.findViewById(R.id.txtContent) != null);
        TextView first = (TextView) laws.findViewById(R.id.txtContent);
        assertEquals("如何申请刊登公告", first.getText().toString());
        // item_law: the date before the title
        assertEquals(1, ((ViewGroup) first.getParent()).indexOfChild(first));
    }

    @Test
    public void typeTwoFuncOpensServerPage() {
        MainActivity main = serviceTab();
        HomeTest.assertWebPage(follow(clickFunc(main, "办事指南"), WebActivity.class), "办事指南", "/page/guide");
    }

    @Test
    public void typeThreeFuncSwitchesToAgentsTab() {
        MainActivity main = serviceTab();
        clickFunc(main, "代理人");
        BottomNavigationBar bar = (BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar);
        waitFor(() -> bar.getCurrentSelectedPosition() == 2);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(null, started);
    }

    @Test
    public void articlePresenterPagesByTenPerTypeAndShowsEmpty() {
        RecordingView view = new RecordingView();
        ArticlePresenter presenter = new ArticlePresenter(RmfyApp.getInstance().getAppComponent().apiService());
        presenter.attachView(view);
        presenter.loadArticles(2);
        waitFor(() -> view.events.contains("hide"));
        presenter.loadMoreArticles(2);
        waitFor(() -> view.events.contains("append 2"));
        presenter.loadMoreArticles(2);
        waitFor(() -> view.events.contains("append 0"));
        presenter.loadArticles(2);
        waitFor(() -> view.shown().size() == 4);
        assertEquals(Arrays.asList("articles 10", "append 2", "append 0", "articles 10"), view.shown());
        for (ArticleEntity a : view.articles) {
            assertEquals("2", a.getArticleType());
        }
        // a type without articles
        view.events.clear();
        presenter.loadArticles(3);
        waitFor(() -> view.events.contains("empty"));
        assertEquals(Arrays.asList("loading", "empty"), view.events.subList(0, 2));
    }

    @Test
    public void articlePresenterServerDownShowsEmptyOnlyOnFirstPage() {
        RecordingView view = new RecordingView();
        ArticlePresenter presenter = new ArticlePresenter(RmfyApp.getInstance().getAppComponent().apiService());
        presenter.attachView(view);
        server.stop();
        presenter.loadArticles(1);
        waitFor(() -> view.events.contains("empty"));
        assertEquals(Arrays.asList("loading", "network", "hide", "empty"), view.events);
        view.events.clear();
        presenter.loadMoreArticles(1);
        waitFor(() -> view.events.contains("hide"));
        assertEquals(Arrays.asList("network", "hide"), view.events);
    }

    private MainActivity serviceTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = findText(main.findViewById(R.id.bottom_navigation_bar), "服务");
        while (!tab.hasOnClickListeners()) {
            tab = (View) tab.getParent();
        }
        tab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Clicks the shown grid entry of that name. */
    private MainActivity clickFunc(MainActivity main, String name) {
        ArrayList<View> found = new ArrayList<>();
        main.getWindow().getDecorView().findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (v.getId() == R.id.txtFunc) {
                v.performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static View findText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertTrue(text, found.size() == 1);
        return found.get(0);
    }
}
