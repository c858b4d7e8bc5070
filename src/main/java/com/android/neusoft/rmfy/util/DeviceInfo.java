package com.android.neusoft.rmfy.util;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * 设备信息工具类
 */
public class DeviceInfo {

    /**
     * The push service's device token, stored by RmfyApp under "device_token".
     */
    public static String getDeviceId() {
        // Gives "" until a token has been stored under that key.
        return PrefsUtil.getString("device_token", "");
    }

    /**
     * Whether the given activity is on top of this app's foreground task.
     */
    public static boolean isActivityForeground(Class<?> activityClass, Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the top task is asked for. getRunningTasks is deprecated, and newer platform
        // releases report only the caller's own tasks.
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        // Returns false when no task or no top activity is reported.
        return tasks != null && !tasks.isEmpty() && tasks.get(0).topActivity != null
                && activityClass.getName().equals(tasks.get(0).topActivity.getClassName());
    }
}
