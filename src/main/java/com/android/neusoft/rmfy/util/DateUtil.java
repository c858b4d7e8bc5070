/*
 * Joda-Time helpers that convert between date strings and epoch milliseconds.
 */
package com.android.neusoft.rmfy.util;

/**
 * 日期时间工具类
 */
public class DateUtil {

    /**
     * Parses with the given pattern in the default time zone; text that does not match throws
     * IllegalArgumentException.
     */
    public static long parseToMillis(String dateString, String format) {
        return org.joda.time.DateTime.parse(dateString, org.joda.time.format.DateTimeFormat.forPattern(format)).getMillis();
    }

    /**
     * The output has no time part, so all milliseconds within one local day format to the same
     * text.
     */
    public static String formatMillis(long millis) {
        return org.joda.time.format.DateTimeFormat.forPattern("yyyy-MM-dd").print(millis);
    }
}
