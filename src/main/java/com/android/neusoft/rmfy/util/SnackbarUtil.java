/*
 * Shows a long-duration Snackbar with the given message, attached to the supplied view.
 */
package com.android.neusoft.rmfy.util;

import android.support.design.widget.Snackbar;
import android.view.View;

/**
 * 短消息显示工具类
 */
public class SnackbarUtil {

    public static void showSnackbar(View view, String msg) {
        Snackbar.make(view, msg, Snackbar.LENGTH_LONG).show();
    }
}
