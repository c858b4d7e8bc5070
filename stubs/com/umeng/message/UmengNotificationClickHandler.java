package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

/**
 * Stand-in for the Umeng push SDK (com.umeng.message): receives a click on a push notification.
 * Every click opens the app, so handleMessage passes it to launchApp; the stand-in's launchApp
 * does nothing more, subclasses act on the message.
 */
public class UmengNotificationClickHandler {

    public void handleMessage(Context context, UMessage msg) {
        launchApp(context, msg);
    }

    /**
     * This stub does nothing here; the Umeng SDK starts the app.
     */
    public void launchApp(Context context, UMessage msg) {
    }
}
