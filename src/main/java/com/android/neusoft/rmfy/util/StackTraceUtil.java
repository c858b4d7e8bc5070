/*
 * Turns a Throwable's full stack trace, causes included, into a String by printing it into an
 * in-memory writer.
 */
package com.android.neusoft.rmfy.util;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 获取 Throwable 完整堆栈信息工具类
 */
public class StackTraceUtil {

    /**
     * 获取 Throwable 完整堆栈信息
     */
    public static String getStackTraceString(Throwable t) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        t.printStackTrace(pw);
        pw.close();
        return sw.toString();
    }
}
