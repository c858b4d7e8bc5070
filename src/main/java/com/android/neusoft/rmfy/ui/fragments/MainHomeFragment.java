/*
 * Home screen built on vlayout: one VirtualLayoutManager and one DelegateAdapter stack three
 * sections in list order, namely a banner from three bundled drawables, a page-view ticker and the
 * latest notices with a header. initData builds the sections; lazyLoad asks the presenter for
 * statistics and notices, and its callbacks fill the ticker and the notice list. The more action
 * opens the full notice list, and tapping a notice opens its detail page.
 */
package com.android.neusoft.rmfy.ui.fragments;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.android.neusoft.rmfy.R;
import com.android.neusoft.rmfy.base.rx.BaseFragment;
import com.android.neusoft.rmfy.model.bean.NoticeEntity;
import com.android.neusoft.rmfy.model.bean.PageViewEntity;
import com.android.neusoft.rmfy.presenter.HomePresenter;
import com.android.neusoft.rmfy.presenter.contract.StatisticsContract;
import com.android.neusoft.rmfy.ui.adapter.BannerAdapter;
import com.android.neusoft.rmfy.ui.adapter.NewsHomeAdapter;
import com.android.neusoft.rmfy.ui.adapter.TopLineAdapter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 首页：轮播图、浏览量滚动条和最新公告列表
 */
public class MainHomeFragment extends BaseFragment<HomePresenter> implements StatisticsContract.View {

    @BindView(R.id.main_view)
    RecyclerView recyclerView;

    /**
     * Kept as fields because showPageViews and showNotices fill these sections after initData has
     * built them.
     */
    TopLineAdapter topLineAdapter;
    NewsHomeAdapter newsAdapter;

    public static MainHomeFragment newInstance() {
        Bundle args = new Bundle();

        MainHomeFragment fragment = new MainHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitle("首页");

        // The same layout manager goes into the DelegateAdapter below, which lays out each section
        // through its own layout helper.
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);

        // The sections use the same view types (0 and 1), so the delegate adapter must keep each
        // section's types apart instead of sharing them.
        final DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, false);
        recyclerView.setAdapter(delegateAdapter);

        // The order of this list is the top-to-bottom order of the sections on screen.
        final List<DelegateAdapter.Adapter> adapters = new LinkedList<>();

        // 轮播图
        final BannerAdapter bannerAdapter = new BannerAdapter(context, new SingleLayoutHelper(), 1);
        // The banner uses local drawable ids, so it shows without waiting for any network data.
        final List<Integer> images = new ArrayList<>();
        images.add(R.drawable.ic_banner_01);
        images.add(R.drawable.ic_banner_02);
        images.add(R.drawable.ic_banner_03);
        bannerAdapter.setImages(images);
        adapters.add(bannerAdapter);

        // 浏览量滚动条，数据由showPageViews填入
        topLineAdapter = new TopLineAdapter(context, new SingleLayoutHelper(), 1);
        // Added with no data; it receives its page views only later, in showPageViews.
        adapters.add(topLineAdapter);

        // 最新公告
        newsAdapter = new NewsHomeAdapter(context, new LinearLayoutHelper());
        newsAdapter.setShowHeader(true);
        newsAdapter.setListener(new NewsHomeAdapter.OnNewsClickListener() {
            @Override
            public void onMoreClick(View view) {
                // The string must match MoreNoticeActivity's full class name, and the compiler
                // does not check it.
                launchActivity("com.android.neusoft.rmfy.ui.activitys.MoreNoticeActivity", "更多公告", null);
            }

            @Override
            public void onItemClick(View view, NoticeEntity noticeEntity) {
                openWebPage(noticeEntity.getDetailPageUrl(), "公告详情");
            }
        });
        adapters.add(newsAdapter);

        delegateAdapter.setAdapters(adapters);
    }

    @Override
    protected void lazyLoad() {
        // Both loads are started here; their results arrive separately through showPageViews and
        // showNotices.
        presenter.loadStatistics();
        presenter.loadNotices();
    }

    @Override
    public void showPageViews(List<PageViewEntity> pageViews) {
        topLineAdapter.setPageViews(pageViews);
        // Auto-scroll is switched on only once the page views are in place.
        topLineAdapter.setAutoScroll(true);
    }

    @Override
    public void showNotices(List<NoticeEntity> notices) {
        newsAdapter.setNotices(notices);
    }

    /**
     * Left empty, so this screen shows no loading indicator of its own.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_fragment_service;
    }

}
