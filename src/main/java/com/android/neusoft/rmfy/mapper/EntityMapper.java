/*
 * Supplies fixed data: the four bottom-tab titles and the six service-grid entries. It also turns
 * a StatisticEntity into the six lines of the home ticker. Every method is static and builds new
 * arrays or lists on each call.
 */
package com.android.neusoft.rmfy.mapper;

import com.android.neusoft.rmfy.R;
import com.android.neusoft.rmfy.app.RmfyApp;
import com.android.neusoft.rmfy.model.bean.FuncEntity;
import com.android.neusoft.rmfy.model.bean.PageViewEntity;
import com.android.neusoft.rmfy.model.bean.StatisticEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The app's fixed lists, and the mapping of server answers to what the screens show.
 */
public class EntityMapper {

    public static String[] getTabTitles() {
        return new String[]{"首页", "服务", "代理人", "我的"};
    }

    /**
     * The six entries of the service grid.
     */
    public static List<FuncEntity> getServiceFuncs() {
        // Needs RmfyApp.onCreate to have run, because the app instance supplies the server URL
        // string.
        String server = RmfyApp.getInstance().getString(R.string.server_url);
        List<FuncEntity> funcs = new ArrayList<>();
        // Entries whose first argument is 1 carry an activity class name and optional extras. The
        // entry with 2 carries a web address, and the entry with 3 carries neither.
        funcs.add(new FuncEntity(1, "公告查询", R.drawable.ic_func_search,
                "com.android.neusoft.rmfy.ui.activitys.SearchActivity", null));
        // Both article entries open the same class and differ only in their articleType extra, 1
        // or 2.
        funcs.add(new FuncEntity(1, "法院动态", R.drawable.ic_func_news,
                "com.android.neusoft.rmfy.ui.activitys.ArticleActivity", Collections.<String, Object>singletonMap("articleType", 1)));
        funcs.add(new FuncEntity(1, "法律法规", R.drawable.ic_func_law,
                "com.android.neusoft.rmfy.ui.activitys.ArticleActivity", Collections.<String, Object>singletonMap("articleType", 2)));
        // The address is server_url followed directly by page/guide, so server_url needs a
        // trailing slash for the path to join.
        funcs.add(new FuncEntity(2, "办事指南", R.drawable.ic_func_guide, server + "page/guide", null));
        funcs.add(new FuncEntity(3, "代理人", R.drawable.ic_func_agent, null, null));
        funcs.add(new FuncEntity(1, "关于我们", R.drawable.ic_func_about,
                "com.android.neusoft.rmfy.ui.activitys.AboutActivity", null));
        return funcs;
    }

    /**
     * The statistics as the lines of the home ticker; null when there are none.
     */
    public static List<PageViewEntity> toPageViews(StatisticEntity statistic) {
        if (statistic == null) {
            return null;
        }
        List<PageViewEntity> pageViews = new ArrayList<>();
        // The second argument runs from 1 to 6 in this order, one value per statistic.
        pageViews.add(new PageViewEntity(statistic.getExecutiveNotice(), 1, R.drawable.ic_page_view));
        pageViews.add(new PageViewEntity(statistic.getUpdateNoticeToday(), 2, R.drawable.ic_page_view));
        pageViews.add(new PageViewEntity(statistic.getTotalPublished(), 3, R.drawable.ic_page_view));
        pageViews.add(new PageViewEntity(statistic.getHearingNotice(), 4, R.drawable.ic_page_view));
        pageViews.add(new PageViewEntity(statistic.getJudgmentNotice(), 5, R.drawable.ic_page_view));
        pageViews.add(new PageViewEntity(statistic.getOtherNotice(), 6, R.drawable.ic_page_view));
        return pageViews;
    }
}
