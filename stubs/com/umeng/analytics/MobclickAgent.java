package com.umeng.analytics;

import android.content.Context;

/**
 * Stand-in for the Umeng analytics SDK (com.umeng.analytics), a vendor service that is not
 * rebuilt here: events and page views are accepted and not sent anywhere.
 */
public class MobclickAgent {

    /**
     * This stub does nothing; the Umeng SDK records the event.
     */
    public static void onEvent(Context context, String eventId) {
    }

    public static void onPageStart(String pageName) {
    }

    public static void onPageEnd(String pageName) {
    }
}
