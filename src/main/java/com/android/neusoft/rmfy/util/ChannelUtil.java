/*
 * Reads the distribution channel that the Walle library stores in the installed package, using
 * "default" when none is found.
 */
package com.android.neusoft.rmfy.util;

import android.content.Context;
import android.text.TextUtils;

/**
 * 获取渠道信息
 */
public class ChannelUtil {
    public static String getChannel(Context ctx) {
        String channel = com.meituan.android.walle.WalleChannelReader.getChannel(ctx.getApplicationContext());
        // Covers both null and empty results from the reader.
        if (TextUtils.isEmpty(channel)) {
            channel = "default";
        }
        return channel;
    }
}
