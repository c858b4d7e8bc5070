package com.android.neusoft.rmfy.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 应用信息工具类
 */
public class AppUtil {

    /**
     * The versionName of the manifest, or "" when the package cannot be read.
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Callers get "" instead of the checked exception and must treat it as "unknown".
            return "";
        }
    }
}
