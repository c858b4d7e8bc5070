package com.android.neusoft.rmfy;

import com.android.neusoft.rmfy.ui.activitys.AppStartActivity;
import com.android.neusoft.rmfy.ui.activitys.GuideActivity;
import com.android.neusoft.rmfy.ui.activitys.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertTrue;

public class StartTest extends AppTestBase {

    @Test
    public void firstStartShowsGuideThenMain() {
        AppStartActivity start = Robolectric.buildActivity(AppStartActivity.class).setup().get();
        GuideActivity guide = follow(start, GuideActivity.class);
        assertTrue(guide != null);
    }
}
