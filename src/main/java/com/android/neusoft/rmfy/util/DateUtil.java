package com.android.neusoft.rmfy.util;

/**
 * 日期时间工具类
 */
public class DateUtil {

    public static long parseToMillis(String dateString, String format) {
        return org.a.a.b_2.a(dateString, org.a.a.d.a_2.a(format)).a();
    }

    public static String formatMillis(long millis) {
        // Formats only the date part as yyyy-MM-dd, and the time of day is dropped.
        return org.a.a.d.a_2.a("yyyy-MM-dd").a(millis);
    }
}
