/*
 * Hosts the app's four main fragments under a bottom navigation bar and switches between them.
 * initData creates the fragments, loads them as root fragments with the first one shown, and
 * builds the bar. Other code can change the tab in three ways: a broadcast with action
 * action_to_main_first_pafe, IntHolder events from RxBus, or onBackToFirst. Each of these goes
 * through selectTab, and the bar's tab listener then shows the matching fragment; choosing the
 * fourth tab without a stored token opens LoginActivity. Tapping a push notification is also
 * routed here, opening the message list or a notice page. onDestroy ends the subscriptions and
 * unregisters the receiver.
 */
package com.android.neusoft.rmfy.ui.activitys;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import butterknife.BindView;

import com.android.neusoft.rmfy.R;
import com.android.neusoft.rmfy.base.BaseMainFragment;
import com.android.neusoft.rmfy.base.simple.SimpleActivity;
import com.android.neusoft.rmfy.mapper.EntityMapper;
import com.android.neusoft.rmfy.model.holder.IntHolder;
import com.android.neusoft.rmfy.ui.fragments.AgentFragment;
import com.android.neusoft.rmfy.ui.fragments.MainFragment;
import com.android.neusoft.rmfy.ui.fragments.MineFragment;
import com.android.neusoft.rmfy.ui.fragments.ServiceFragment;
import com.android.neusoft.rmfy.util.DeviceInfo;
import com.android.neusoft.rmfy.util.PrefsUtil;
import com.android.neusoft.rmfy.common.rx.RxBus;
import com.ashokvarma.bottomnavigation.BadgeItem;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.yokeyword.fragmentation.SupportFragment;

public class MainActivity extends SimpleActivity implements BaseMainFragment.OnBackToFirstListener {

    @BindView(R.id.bottom_navigation_bar)
    BottomNavigationBar mNavigationView;

    private BadgeItem badge;

    /**
     * Read at indexes 0 to 3 when the bar is built, so it must hold at least four titles.
     */
    private String[] tabTitles = EntityMapper.getTabTitles();
    private CompositeSubscription subscription;
    /**
     * The order here is the tab order: index i of the bar shows fragments.get(i).
     */
    List<SupportFragment> fragments;


    @Override
    protected void initData(Bundle savedInstanceState) {

        fragments = new ArrayList<>();
        fragments.add(MainFragment.newInstance());
        fragments.add(ServiceFragment.newInstance());
        fragments.add(AgentFragment.newInstance());
        fragments.add(MineFragment.newInstance());

        // The 0 makes the first fragment the one shown; the other three are loaded but stay hidden
        // until their tab is selected.
        loadMultipleRootFragment(R.id.act_container, 0,
                fragments.get(0),
                fragments.get(1),
                fragments.get(2),
                fragments.get(3));
        initNavigation();
        subscribeTabEvent();

        IntentFilter filter = new IntentFilter();
        filter.addAction("action_to_main_first_pafe");
        registerReceiver(tabReceiver, filter);

        PushAgent.getInstance(this).setNotificationClickHandler(new UmengNotificationClickHandler() {
            @Override
            public void handleMessage(Context context, UMessage uMessage) {
                super.handleMessage(context, uMessage);
            }

            @Override
            public void launchApp(Context context, UMessage msg) {
                super.launchApp(context, msg);
                // The default launch runs first, then the message's extras decide which screen to
                // open on top of it.
                handlePushMessage(context, msg);
            }
        });
    }

    private void handlePushMessage(Context context, UMessage uMessage) {
        Map<String, String> extra = uMessage.extra;
        // Types 1, 2 and 3 open the message list and type 4 opens a notice page; any other value
        // does nothing.
        switch (extra.get("message_tyep")) {
            case "1":
            case "2":
            case "3":
                //消息
                long delay = 0L;
                // When MainActivity is not in the foreground, the message list opens after 6000 ms
                // instead of at once; in the foreground the delay stays 0.
                if (!DeviceInfo.isActivityForeground(MainActivity.class, this)) {
                    delay = 6000;
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startActivity(new Intent(MainActivity.this, MyMessageActivity.class));
                    }
                }, delay);
                break;
            case "4":
                //公告
                String url = extra.get("url");
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("title", "公告详情");
                startActivity(intent);
                break;
        }
    }

    private void initNavigation() {
        mNavigationView.clearAll();
        mNavigationView.setMode(BottomNavigationBar.MODE_FIXED);
        mNavigationView.setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC);
        mNavigationView.setAutoHideEnabled(false);
        // The badge is attached to the third tab with the text 0 and is hidden at start.
        badge = new BadgeItem()
                .setBorderWidth(4)
                .setBackgroundColor(Color.RED)
                .setText("0")
                .setHideOnSelect(false);
        badge.hide();
        mNavigationView.addItem(new BottomNavigationItem(R.drawable.ic_tab_home, tabTitles[0])
                .setActiveColorResource(R.color.app_colorPrimary)
                .setInActiveColor("#CCCCCC"))
                .addItem(new BottomNavigationItem(R.drawable.ic_tab_service, tabTitles[1])
                        .setActiveColorResource(R.color.app_colorPrimary))
                .addItem(new BottomNavigationItem(R.drawable.ic_tab_agent, tabTitles[2])
                        .setActiveColorResource(R.color.app_colorPrimary)
                        .setBadgeItem(badge))
                .addItem(new BottomNavigationItem(R.drawable.ic_tab_about, tabTitles[3])
                        .setActiveColorResource(R.color.app_colorPrimary)).initialise();

        mNavigationView.setTabSelectedListener(new BottomNavigationBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                if (position == 0) {
                    MobclickAgent.onEvent(activity.getApplicationContext(), "home_page");
                }
                // position indexes fragments directly, so the bar and the list must have the same
                // number of entries.
                showHideFragment(fragments.get(position));
                // The fourth tab posts message 0, so the login check runs in messageHandler after
                // this callback returns.
                if (position == 3) {
                    messageHandler.sendEmptyMessage(0);
                }
            }

            @Override
            public void onTabUnselected(int position) {
            }

            @Override
            public void onTabReselected(int position) {
            }
        });
    }

    @Override
    public void onBackToFirst() {
        selectTab(0);
    }

    BroadcastReceiver tabReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (TextUtils.equals(intent.getAction(), "action_to_main_first_pafe")) {
                // A missing position extra defaults to 0, the first tab.
                int position = intent.getIntExtra("position", 0);
                selectTab(position);
            }
        }
    };

    void selectTab(int position) {
        if (position == 0) {
            // The home_page event is logged both here and in the tab listener for position 0.
            MobclickAgent.onEvent(activity.getApplicationContext(), "home_page");
        }
        // Only moves the bar's selection; showing the fragment is left to the tab listener set in
        // initNavigation.
        mNavigationView.selectTab(position);
    }

    /**
     * The CompositeSubscription is created on first use, so every subscription added here is ended
     * together in onDestroy.
     */
    public void addSubscription(Subscription s) {
        if (this.subscription == null) {
            this.subscription = new CompositeSubscription();
        }
        this.subscription.add(s);
    }

    private void subscribeTabEvent() {
        // Events are delivered on the main thread because selectTab touches views; each
        // IntHolder's value is used directly as the tab index.
        addSubscription(RxBus.getInstance().toObservable(IntHolder.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleTabEvent((IntHolder) o);
                    }

                    public void handleTabEvent(IntHolder holder) {
                        if (holder != null) {
                            com.orhanobut.logger.Logger.d("TABEvent:" + holder.getValue());
                            selectTab(holder.getValue());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }));

    }

    /**
     * Created along with the activity on the main thread, so the login check and startActivity run
     * there.
     */
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                // A missing or empty token, which LoginActivity writes after login, opens the
                // login screen over the fourth tab.
                String token = PrefsUtil.getString("token", "");
                if (TextUtils.isEmpty(token)) {
                    startActivity(new Intent(MainActivity.this, LoginActivity.class));
                }
            }
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscription != null) subscription.unsubscribe();
        if (tabReceiver != null) {
            // Wrapped because unregisterReceiver throws if the receiver is not registered; any
            // failure is only printed.
            try {
                unregisterReceiver(tabReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_activity_main;
    }
}
