/*
 * One object can stand in for the screen of the notice, statistics, article-list and
 * article-search presenters. Each callback appends a short event string in call order. The notice
 * and article show callbacks also keep the last list they were given. shown() keeps only events
 * that carry data: those with a space, such as "notices 20" or "append 5". That drops bare
 * "empty", "loading", "hide", "network" and "token".
 */
package com.android.neusoft.rmfy;

import com.android.neusoft.rmfy.model.bean.ArticleEntity;
import com.android.neusoft.rmfy.model.bean.ArticleHistEntity;
import com.android.neusoft.rmfy.model.bean.NoticeEntity;
import com.android.neusoft.rmfy.model.bean.PageViewEntity;
import com.android.neusoft.rmfy.presenter.contract.ArticleListContract;
import com.android.neusoft.rmfy.presenter.contract.ArticleSearchContract;
import com.android.neusoft.rmfy.presenter.contract.NoticeContract;
import com.android.neusoft.rmfy.presenter.contract.StatisticsContract;

import java.util.ArrayList;
import java.util.List;

/**
 * Records what a presenter hands to its screen, e.g. "notices 20", "append 5", "empty", "hide".
 */
class RecordingView implements NoticeContract.View, StatisticsContract.View, ArticleListContract.View,
        ArticleSearchContract.View {
    /**
     * Tests poll this with contains, so entries must stay in the order the presenter called.
     */
    final List<String> events = new ArrayList<>();
    /**
     * Replaced only by showNotices, not by appendNotices; null until the first show.
     */
    List<NoticeEntity> notices;
    List<ArticleEntity> articles;

    List<String> shown() {
        // For events [loading, notices 10, hide, network, append 2] this returns [notices 10,
        // append 2].
        List<String> shown = new ArrayList<>();
        for (String e : events) {
            if (e.contains(" ")) shown.add(e);
        }
        return shown;
    }

    @Override
    public void showNotices(List<NoticeEntity> notices) {
        this.notices = notices;
        events.add("notices " + notices.size());
    }

    @Override
    public void appendNotices(List<NoticeEntity> notices) {
        // Records the same text as appendArticles, so the two cannot be told apart in events.
        events.add("append " + notices.size());
    }

    @Override
    public void showPageViews(List<PageViewEntity> pageViews) {
        StringBuilder text = new StringBuilder();
        for (PageViewEntity p : pageViews) {
            // Counts are joined with "|": counts 5, 0 and 12 give "pageViews 5|0|12". An empty
            // list gives "pageViews ", which still has a space and so passes shown().
            text.append(text.length() == 0 ? "" : "|").append(p.getCount());
        }
        events.add("pageViews " + text);
    }

    @Override
    public void showArticles(List<ArticleEntity> articles) {
        this.articles = articles;
        events.add("articles " + articles.size());
    }

    @Override
    public void appendArticles(List<ArticleEntity> articles) {
        events.add("append " + articles.size());
    }

    @Override
    public void showMessage(String message) {
        events.add("message " + message);
    }

    @Override
    public void showArticleHistory(List<ArticleHistEntity> histories) {
        events.add("history " + histories.size());
    }

    @Override
    public void showEmpty() {
        events.add("empty");
    }

    @Override
    public void showLoading() {
        events.add("loading");
    }

    @Override
    public void hideLoading() {
        events.add("hide");
    }

    @Override
    public void showNetworkError() {
        events.add("network");
    }

    @Override
    public void showTokenInvalid() {
        events.add("token");
    }
}
