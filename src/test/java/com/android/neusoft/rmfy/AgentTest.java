/*
 * Robolectric tests for the agent tab: they open MainActivity, switch the bottom bar to tab 2 and
 * wait for 12 agents, then check the first row, the dial intent from its number, and how touches
 * on the side index bar move the hint and the list. A further test checks that
 * AgentEntityComparator orders agents by sid.
 */
package com.android.neusoft.rmfy;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.android.neusoft.rmfy.model.bean.AgentEntity;
import com.android.neusoft.rmfy.model.compare.AgentEntityComparator;
import com.android.neusoft.rmfy.ui.activitys.MainActivity;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class AgentTest extends AppTestBase {

    @Test
    public void agentsTabListsByProvinceIndexScrollsAndNumberDials() {
        MainActivity main = openAgentsTab();
        assertEquals("北京东城公告代理处", text(main, 0, R.id.txtAgentName));
        assertEquals("010-64011234", text(main, 0, R.id.txtTel));
        list(main).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txtTel).performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The number contains no "、", so the dialler gets the whole string after "tel:".
        assertEquals("tel:010-64011234", dial.getData().toString());

        // Slot 21 becomes sid "21" in the fragment's listener; the first agent with that sid is at
        // position 6, so the list scrolls there.
        touch(main, MotionEvent.ACTION_DOWN, 21);   // 四川
        assertEquals(View.VISIBLE, hint(main).getVisibility());
        assertEquals("四川", hint(main).getText().toString());
        assertEquals(6, firstShown(main));
        assertEquals("成都武侯公告代理处", text(main, 6, R.id.txtAgentName));
    }

    @Test
    public void indexBarClampsToItsEndsKeepsListForProvinceWithoutAgentsAndHidesHintOnRelease() {
        MainActivity main = openAgentsTab();
        touch(main, MotionEvent.ACTION_DOWN, 21);
        // Slot 40 lies past the 32 slots, so the bar clamps to its last label, "#".
        touch(main, MotionEvent.ACTION_MOVE, 40);   // below the bar
        assertEquals("#", hint(main).getText().toString());
        touch(main, MotionEvent.ACTION_MOVE, -3);   // above the bar
        assertEquals("安徽", hint(main).getText().toString());
        // Neither end label matches any agent's sid, so the list stays where the 四川 touch left it.
        assertEquals(6, firstShown(main));
        touch(main, MotionEvent.ACTION_UP, -3);
        assertEquals(View.GONE, hint(main).getVisibility());
    }

    @Test
    public void comparatorOrdersAgentsBySid() {
        List<AgentEntity> agents = new ArrayList<>();
        // Zero-padded two-digit sids sort the same as strings and as numbers, so "04" comes before
        // "12".
        for (String sid : new String[]{"23", "01", "30", "04", "12"}) {
            agents.add(new Gson().fromJson("{\"sid\":\"" + sid + "\"}", AgentEntity.class));
        }
        Collections.sort(agents, new AgentEntityComparator());
        List<String> sids = new ArrayList<>();
        for (AgentEntity agent : agents) sids.add(agent.getSid());
        assertEquals(Arrays.asList("01", "04", "12", "23", "30"), sids);
    }

    private MainActivity openAgentsTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(2);
        // Waiting for all 12 rows keeps the position checks from running against a half-filled
        // list.
        waitFor(() -> list(main) != null && list(main).getAdapter().getItemCount() == 12);
        // Running pending main-thread tasks lets the RecyclerView lay out its rows before they are
        // looked up by position.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Touches the index bar in the middle of the given label's slot (32 slots). */
    private void touch(MainActivity main, int action, int slot) {
        View bar = main.findViewById(R.id.sideIndexBar);
        // The height is divided by 32 in integer arithmetic first: a 640-pixel bar gives 20 per
        // slot, so slot 21 is touched at y = 20 × 21.5 = 430.
        float y = bar.getHeight() / 32 * (slot + 0.5f);
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 5, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private RecyclerView list(MainActivity main) {
        return (RecyclerView) main.findViewById(R.id.recAgent);
    }

    private TextView hint(MainActivity main) {
        return (TextView) main.findViewById(R.id.txtIndexHint);
    }

    private int firstShown(MainActivity main) {
        // scrollToPositionWithOffset with offset 0 puts the target row at the top, so the first
        // visible position equals the scrolled-to index.
        return ((LinearLayoutManager) list(main).getLayoutManager()).findFirstVisibleItemPosition();
    }

    private String text(MainActivity main, int position, int id) {
        View row = list(main).findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
