/*
 * Shows a short Toast with the application instance as its context, so no Activity or View is
 * needed.
 */
package com.android.neusoft.rmfy.util;

import android.widget.Toast;

import com.android.neusoft.rmfy.app.RmfyApp;

/**
 * 短消息提示工具类
 */
public class ToastUtil {

    public static void showToast(String msg) {
        Toast.makeText(RmfyApp.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
