package com.android.neusoft.rmfy;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.android.neusoft.rmfy.ui.activitys.AppStartActivity;
import com.android.neusoft.rmfy.ui.activitys.GuideActivity;
import com.android.neusoft.rmfy.ui.activitys.MainActivity;
import com.android.neusoft.rmfy.util.PrefsUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTestBase {

    @Test
    public void firstStartShowsGuideThenMainAndSecondStartGoesToMain() {
        AppStartActivity start = Robolectric.buildActivity(AppStartActivity.class).setup().get();
        assertTrue(start.isFinishing());
        GuideActivity guide = follow(start, GuideActivity.class);
        ViewPager pager = (ViewPager) guide.findViewById(R.id.guide_viewPager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(View.GONE, jumpButton(pager, 0).getVisibility());
        View jump = jumpButton(pager, 1);
        assertEquals(View.VISIBLE, jump.getVisibility());
        jump.performClick();
        assertTrue(guide.isFinishing());
        follow(guide, MainActivity.class);

        AppStartActivity second = Robolectric.buildActivity(AppStartActivity.class).setup().get();
        follow(second, MainActivity.class);
    }

    @Test
    public void changedVersionShowsGuideAgain() {
        PrefsUtil.putString("app_version", "0.9");
        AppStartActivity start = Robolectric.buildActivity(AppStartActivity.class).setup().get();
        follow(start, GuideActivity.class);
    }

    @Test
    public void launcherStartOverTheRunningAppOnlyCloses() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ActivityController<AppStartActivity> start = Robolectric.buildActivity(AppStartActivity.class, launcher);
        shadowOf(start.get()).setIsTaskRoot(false);
        start.create();   // a screen that finishes in onCreate goes straight on to onDestroy
        assertTrue(start.get().isFinishing());
        assertNull(shadowOf(start.get()).getNextStartedActivity());
        start.destroy();
    }

    /** The jump button on the pager's page at the given position. */
    private View jumpButton(ViewPager pager, int position) {
        pager.setCurrentItem(position, false);
        shadowOf(pager.getContext().getMainLooper()).idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == pager.getScrollX()) {
                return page.findViewById(R.id.btnJump);
            }
        }
        throw new AssertionError("no page shown at " + position);
    }
}
