package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Stand-in for the Umeng push SDK (com.umeng.message), a vendor service that is not rebuilt here.
 * One agent per process. It keeps the notification click handler it is given, so a click can be
 * delivered through getNotificationClickHandler(), and registers the device by handing out a
 * token made once (random) and kept in the SharedPreferences file "umeng_push" across restarts.
 */
public class PushAgent {
    private static final String PREFS_NAME = "umeng_push";
    private static final String KEY_DEVICE_TOKEN = "device_token";

    private static PushAgent instance;

    private Context context;
    private UmengNotificationClickHandler notificationClickHandler;

    private PushAgent() {
    }

    /**
     * The agent works with the application context of the latest caller.
     */
    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        instance.context = context.getApplicationContext();
        return instance;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        this.notificationClickHandler = handler;
    }

    public UmengNotificationClickHandler getNotificationClickHandler() {
        return notificationClickHandler;
    }

    /**
     * Hands the device token to the callback, making and storing it on the first registration.
     */
    public void register(IUmengRegisterCallback callback) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String token = prefs.getString(KEY_DEVICE_TOKEN, null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_DEVICE_TOKEN, token).commit();
        }
        // This stub always succeeds at once with a token made on the device. The Umeng SDK
        // registers with its servers and may call onFailure.
        callback.onSuccess(token);
    }
}
