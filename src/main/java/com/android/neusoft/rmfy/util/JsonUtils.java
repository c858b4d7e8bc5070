/*
 * Converts objects to and from JSON text through one shared Gson instance.
 */
package com.android.neusoft.rmfy.util;

import android.text.TextUtils;

import com.google.gson.Gson;

/**
 * JSON 工具类
 */
public class JsonUtils {
    /**
     * Gson instances are thread-safe, so one static instance serves every caller.
     */
    private static final Gson gson = new Gson();

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    /**
     * Empty or null text gives null.
     */
    public static <T> T fromJson(String json, Class<T> type) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return gson.fromJson(json, type);
    }
}
