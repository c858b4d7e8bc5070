/*
 * Checks MainActivity's four bottom tabs, its back handling and how a tapped push notification is
 * routed. shownTab finds the visible BaseMainFragment among the activity's fragments, and each
 * step clicks, sends a broadcast or publishes an event, then idles the main looper before asking
 * which tab shows. Tabs are switched by tab clicks, a broadcast carrying a position extra, and an
 * IntHolder published on RxBus.
 */
package com.android.neusoft.rmfy;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.neusoft.rmfy.base.BaseMainFragment;
import com.android.neusoft.rmfy.common.rx.RxBus;
import com.android.neusoft.rmfy.mapper.EntityMapper;
import com.android.neusoft.rmfy.model.holder.IntHolder;
import com.android.neusoft.rmfy.ui.activitys.LoginActivity;
import com.android.neusoft.rmfy.ui.activitys.MainActivity;
import com.android.neusoft.rmfy.ui.activitys.MyMessageActivity;
import com.android.neusoft.rmfy.ui.activitys.WebActivity;
import com.android.neusoft.rmfy.ui.fragments.AgentFragment;
import com.android.neusoft.rmfy.ui.fragments.AgentHomeFragment;
import com.android.neusoft.rmfy.ui.fragments.MainFragment;
import com.android.neusoft.rmfy.ui.fragments.MainHomeFragment;
import com.android.neusoft.rmfy.ui.fragments.MineFragment;
import com.android.neusoft.rmfy.ui.fragments.ServiceFragment;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import me.yokeyword.fragmentation.SupportFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainTest extends AppTestBase {

    @Test
    public void tabsShowTheirScreensAndFollowEvents() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup tabs = (ViewGroup) main.findViewById(com.ashokvarma.bottomnavigation.R.id.bottom_navigation_bar_item_container);
        String[] titles = EntityMapper.getTabTitles();
        // Four tabs, titled in order by EntityMapper.getTabTitles.
        assertEquals(4, tabs.getChildCount());
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], ((TextView) tabs.getChildAt(i).findViewById(
                    com.ashokvarma.bottomnavigation.R.id.fixed_bottom_navigation_title)).getText().toString());
        }
        TextView badge = (TextView) tabs.getChildAt(2).findViewById(com.ashokvarma.bottomnavigation.R.id.fixed_bottom_navigation_badge);
        // The third tab's badge starts at "0" and hidden.
        assertEquals("0", badge.getText().toString());
        assertEquals(View.GONE, badge.getVisibility());
        assertTrue(shownTab(main).getChildFragmentManager().findFragmentById(R.id.fl_first_container) instanceof MainHomeFragment);

        tabs.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shownTab(main) instanceof AgentFragment);
        assertTrue(shownTab(main).getChildFragmentManager().findFragmentById(R.id.fl_first_container) instanceof AgentHomeFragment);
        // The agent tab opens without starting any other activity.
        assertNull(shadowOf(main).getNextStartedActivity());

        tabs.getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shownTab(main) instanceof MineFragment);
        // Selecting the Mine tab with no login done in this test asks for the login screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Position 1 selects the second tab, the service tab.
        main.sendBroadcast(new Intent("action_to_main_first_pafe").putExtra("position", 1));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shownTab(main) instanceof ServiceFragment);

        RxBus.getInstance().publish(new IntHolder(0));
        // This switch is waited for rather than checked after a single idle.
        waitFor(() -> shownTab(main) instanceof MainFragment);
    }

    @Test
    public void backPopsChildThenGoesToFirstTabThenCloses() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(com.ashokvarma.bottomnavigation.R.id.bottom_navigation_bar_item_container)).getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment agent = shownTab(main);
        // Pushes a child fragment onto the agent tab's child back stack, so the first back press
        // has something to pop.
        agent.getChildFragmentManager().beginTransaction()
                .add(R.id.fl_first_container, new SupportFragment()).addToBackStack(null).commit();
        shadowOf(Looper.getMainLooper()).idle();

        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // One entry is left after the pop, so the stack already held one before the test's
        // fragment was added.
        assertEquals(1, agent.getChildFragmentManager().getBackStackEntryCount());
        assertTrue(shownTab(main) instanceof AgentFragment);

        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // Back on a tab other than the first switches to the first tab instead of closing.
        assertTrue(shownTab(main) instanceof MainFragment);
        assertFalse(main.isFinishing());

        main.onBackPressed();
        // Back on the first tab with nothing to pop finishes the activity.
        assertTrue(main.isFinishing());
    }

    @Test
    public void pushClickOpensMessagesOrNotice() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        UMessage msg = new UMessage();
        // The key "message_tyep" is used as it stands; type "4" opens the web screen with the
        // message's url extra.
        msg.extra.put("message_tyep", "4");
        msg.extra.put("url", "http://127.0.0.1/notice/1");
        PushAgent.getInstance(main).getNotificationClickHandler().handleMessage(main, msg);
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1/notice/1", web.getStringExtra("url"));

        // Type "3" opens the messages screen only after a delay: nothing has started after 5
        // seconds, and it has by 6.
        msg.extra.put("message_tyep", "3");
        PushAgent.getInstance(main).getNotificationClickHandler().handleMessage(main, msg);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(main).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(MyMessageActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** The tab container fragment that is shown now. */
    private static Fragment shownTab(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // The first container fragment that is not hidden is the shown tab; null when every
            // one is hidden.
            if (f instanceof BaseMainFragment && !f.isHidden()) {
                return f;
            }
        }
        return null;
    }
}
