/*
 * Keeps the activity it was built with and returns that same instance each time the component asks
 * for one.
 */
package com.android.neusoft.rmfy.base.config;

import android.app.Activity;

/**
 * Objects of one activity's component.
 */
public class ActivityModule {
    private final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    Activity provideActivity() {
        return activity;
    }
}
