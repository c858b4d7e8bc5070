/*
 * Searches notices by keyword and shows either the saved search history or a paged list of
 * results. Submitting a query only stores it through presenter.addArticleHistory and clears focus.
 * Searching itself runs through loadNotices, called from showMessage, from a tap on a history
 * entry and from pull-to-refresh. showNotices replaces the result list, and appendNotices adds
 * later pages, which the scroll listener requests when the end of the list comes into view.
 * Deleting or clearing history goes back to the presenter, and tapping a notice opens its detail
 * page.
 */
package com.android.neusoft.rmfy.ui.activitys;

import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.android.neusoft.rmfy.R;
import com.android.neusoft.rmfy.base.rx.BaseActivity;
import com.android.neusoft.rmfy.model.bean.ArticleHistEntity;
import com.android.neusoft.rmfy.model.bean.NoticeEntity;
import com.android.neusoft.rmfy.presenter.ArticleSearchPresenter;
import com.android.neusoft.rmfy.presenter.contract.ArticleSearchContract;
import com.android.neusoft.rmfy.ui.adapter.NoticesAdapter;
import com.android.neusoft.rmfy.ui.adapter.SearchHistoryAdapter;
import com.android.neusoft.rmfy.util.StackTraceUtil;
import com.umeng.analytics.MobclickAgent;
import com.victor.loading.rotate.RotateLoading;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 查询
 */

public class SearchActivity extends BaseActivity<ArticleSearchPresenter> implements ArticleSearchContract.View {

    @BindView(R.id.mSearchView)
    SearchView mSearchView;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.recArticle)
    RecyclerView recArticle;
    @BindView(R.id.recSearchHist)
    RecyclerView recSearchHist;
    @BindView(R.id.layoutEmpty)
    View layoutEmpty;
    @BindView(R.id.layoutSearchHist)
    View layoutSearchHist;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.view_loading)
    RotateLoading viewLoading;

    /**
     * The current search term, reused by refresh and load-more. It is empty until a query is
     * submitted or a history entry is tapped.
     */
    private String query = "";
    List<ArticleHistEntity> articleHistories = new ArrayList<>();
    NoticesAdapter noticesAdapter;
    SearchHistoryAdapter historyAdapter;
    List<NoticeEntity> notices = new ArrayList<>();
    SearchView.SearchAutoComplete searchText;
    private int previousItemCount = 1;// the header row is there before any result; a new list starts again

    @Override
    protected int getLayoutId() {
        return R.layout.app_activity_search;
    }

    @Override
    protected void initViews() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setupToolbar(mToolbar);
        //开启android app图标返回键
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressedSupport();
            }
        });

        //在SearchView中直接获取焦点打开键盘；
        mSearchView.onActionViewExpanded();
        //直接显示输入框不显示图标和文字提示；
        mSearchView.setIconifiedByDefault(true);
        // Expands the SearchView, so the input box shows at once instead of only the search icon.
        mSearchView.setIconified(false);

        //修改光标的颜色，修改6.0不显示文字
        searchText = (SearchView.SearchAutoComplete) mSearchView.findViewById(R.id.search_src_text);
        searchText.setGravity(Gravity.CENTER_VERTICAL);
        //修改光标的颜色
        setCursorDrawable(searchText, R.drawable.custom_cursor);
        // The getColor overload that takes a theme exists only from API 23; older versions fall
        // back to the one-argument form.
        if (Build.VERSION.SDK_INT >= 23) {//6.0版本
            searchText.setTextColor(getResources().getColor(R.color.app_black, null));
            searchText.setHintTextColor(getResources().getColor(R.color.gray_hint, null));
        } else {//6.0以下版本
            searchText.setTextColor(getResources().getColor(R.color.app_black));
            searchText.setHintTextColor(getResources().getColor(R.color.gray_hint));
        }


        //监听用户的输入；
        mSearchView.setOnQueryTextListener(queryListener);

        // The history adapter is given this list, and later updates arrive through setArticles.
        articleHistories = new ArrayList<>();
        historyAdapter = new SearchHistoryAdapter(articleHistories);
        historyAdapter.setOnItemClickListener(new SearchHistoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view, RecyclerView.ViewHolder holder) {
                // The title is read from the adapter's own list, so the position always matches
                // the row that was tapped.
                query = historyAdapter.getArticles().get(position).getTitle();
                searchText.setText(query);//查询框显示当前条目的内容
                layoutSearchHist.setVisibility(View.GONE);//查询历史布局隐藏
                recArticle.setVisibility(View.VISIBLE);//查询结果显示
                presenter.loadNotices(query);//查询数据
            }
        });
        historyAdapter.setOnItemDeleteListener(new SearchHistoryAdapter.OnItemDeleteListener() {
            @Override
            public void onItemDelete(int position, View view, RecyclerView.ViewHolder holder) {
                presenter.deleteArticleHistory(historyAdapter.getArticles().get(position).getTitle());
            }
        });
        historyAdapter.setOnClearAllListener(new SearchHistoryAdapter.OnClearAllListener() {
            @Override
            public void onClearAll(int position, View view, RecyclerView.ViewHolder holder) {
                presenter.clearArticleHistory();
            }
        });
        recSearchHist.setLayoutManager(new LinearLayoutManager(activity));
        recSearchHist.setItemAnimator(new DefaultItemAnimator());
        recSearchHist.setAdapter(historyAdapter);

        noticesAdapter = new NoticesAdapter();//通知列表
        recArticle.setLayoutManager(new LinearLayoutManager(activity));
        recArticle.setItemAnimator(new DefaultItemAnimator());
        recArticle.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Leaves a 2-pixel gap below every row, the header included.
                outRect.set(0, 0, 0, 2);
            }
        });
        // The header counts as an adapter item, which is why previousItemCount starts at 1 and is
        // reset to 1.
        View headerView = LayoutInflater.from(activity).inflate(R.layout.item_news_header, recArticle, false);
        noticesAdapter.setHeaderView(headerView);
        recArticle.setAdapter(noticesAdapter);

        noticesAdapter.setOnNoticeClickListener(new NoticesAdapter.OnNoticeClickListener() {
            @Override
            public void onItemClick(View view, NoticeEntity entity) {
                startWebActivity(entity.getDetailPageUrl(), "公告详情");
            }
        });

        //默认显示查询历史列表；
        presenter.loadArticleHistory();

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadNotices(query);
            }
        });
        // Disabled until showNotices enables it, so pulling before any results exist never runs
        // loadNotices with an empty query.
        refreshLayout.setEnabled(false);

        //设置上拉加载更多
        recArticle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // These fields belong to this listener alone, while previousItemCount is shared with
            // showNotices.
            private int itemCount = 0;
            private int childCount = 0;
            private int firstVisiblePosition;
            private boolean canLoadMore = true;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                childCount = recyclerView.getChildCount();
                itemCount = recArticle.getLayoutManager().getItemCount();
                firstVisiblePosition = ((LinearLayoutManager) recArticle.getLayoutManager())
                        .findFirstVisibleItemPosition();
                // canLoadMore starts true and waits for the item count to change. For example,
                // when 20 results arrive the count goes from 1 to 21, so the listener arms:
                // canLoadMore becomes false and previousItemCount becomes 21.
                if (canLoadMore && itemCount != previousItemCount) {
                    canLoadMore = false;
                    previousItemCount = itemCount;
                }
                // Once armed, it fires when the rows after the first visible one fit on screen.
                // For example, 21 items with 8 attached rows fire once the first visible position
                // reaches 13. It then disarms until the count changes again, so a page that adds
                // nothing stops further loads.
                if (!canLoadMore && itemCount - childCount <= firstVisiblePosition) {
                    canLoadMore = true;
                    presenter.loadMoreNotices(query);
                }
            }
        });
    }

    /**
     * 修改searchview中光标的颜色
     */
    private void setCursorDrawable(TextView view, int resId) {
        try {
            // Reflection on TextView's private cursor field. If the field cannot be found or set,
            // the exception is logged and the default cursor stays.
            Field field = TextView.class.getDeclaredField("mCursorDrawableRes");
            field.setAccessible(true);
            field.set(view, resId);
        } catch (Exception e) {
            com.orhanobut.logger.Logger.e("SearchView", StackTraceUtil.getStackTraceString(e));
        }
    }

    @Override
    public void showLoading() {
        viewLoading.setVisibility(View.VISIBLE);
        viewLoading.start();
    }

    @Override
    public void hideLoading() {
        // Ends both indicators, because either a pull-to-refresh or the rotating loader may have
        // started the request.
        if (refreshLayout.isRefreshing()) refreshLayout.setRefreshing(false);
        if (viewLoading.isStart())
            viewLoading.stop();
        viewLoading.setVisibility(View.GONE);
    }

    @Override
    public void showNotices(List<NoticeEntity> noticeEntities) {
        recArticle.setVisibility(View.VISIBLE);//查询列表显示
        layoutSearchHist.setVisibility(View.GONE);//查询历史布局隐藏
        layoutEmpty.setVisibility(View.GONE);//隐藏上次查询的空白布局
        refreshLayout.setEnabled(true);
        // Reset to the header-only count, so the scroll listener treats the new list's size as a
        // change.
        previousItemCount = 1;
        // The adapter receives the same list reference that is kept in notices.
        notices = noticeEntities;
        noticesAdapter.setNotices(notices);
    }

    @Override
    public void appendNotices(List<NoticeEntity> noticeEntities) {
        noticesAdapter.addNotices(noticeEntities);//在原有列表的基础上 继续添加集合
    }

    @Override
    public void showArticleHistory(List<ArticleHistEntity> dataList) {
        // Ignored until initData has created the history adapter.
        if (historyAdapter != null) {
            layoutSearchHist.setVisibility(View.VISIBLE);//显示查询历史
            recArticle.setVisibility(View.GONE);
            historyAdapter.setArticles(dataList);
        }
    }

    @Override
    public void showMessage(String message) {//查询
        layoutSearchHist.setVisibility(View.GONE);
        recArticle.setVisibility(View.VISIBLE);
        // Records the search action as an analytics event before the query runs.
        MobclickAgent.onEvent(activity.getApplicationContext(), "find_notice");//记录用户查询动作，用作统计
        presenter.loadNotices(message);//查询数据
    }

    @Override
    public void showEmpty() {//当前无查询结果
        // Only the empty view and the result list change here; the history panel keeps its current
        // visibility.
        layoutEmpty.setVisibility(View.VISIBLE);//显示空白布局
        recArticle.setVisibility(View.GONE);//隐藏列表数据
    }

    /**
     * 监听查询框的提交
     */
    SearchView.OnQueryTextListener queryListener = new SearchView.OnQueryTextListener() {

        @Override
        public boolean onQueryTextSubmit(String newText) {//点击软键盘上的search按钮
            // Blank input returns false, which leaves the submit to SearchView's default handling
            // and adds nothing to history.
            query = newText.trim();
            if (TextUtils.isEmpty(query)) return false;
            presenter.addArticleHistory(query);
            mSearchView.clearFocus();//失去焦点；
            return true;
        }

        @Override
        public boolean onQueryTextChange(String newText) {//Invoked when the query of the text field changed； 当查询框的内容改变时，调用该方法；
            com.orhanobut.logger.Logger.i("-----onQueryTextChange---");
            // Returning false lets SearchView go on with its default behaviour while the user
            // types; no search runs until a submit.
            return false;
        }
    };
}
