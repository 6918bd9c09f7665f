/*
 * Static helpers for reading the app's version name and label, checking the fine-location
 * permission, and listing the activities that are still open. Activity tracking starts on the
 * first getActivitiesByApplication call for an application. That call registers
 * ActivityOrderCallbacks, which append each created activity to a shared list and remove it when
 * it is destroyed. Every access to that list is synchronized on the list itself, because callers
 * may query from any thread.
 */
package com.zalterix.tenet.yuantenet.user.util;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用信息工具
 */
public class AppInfoUtils {

    /**
     * 版本名（versionName）
     */
    public static String getAppVersion(Context context) {
        try {
            // Flag 0 requests the basic PackageInfo only. Looking up the app's own package name
            // normally succeeds.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // An empty string signals a failed lookup to callers.
            return "";
        }
    }

    /**
     * 应用名
     */
    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /**
     * 定位权限，返回 PackageManager.PERMISSION_GRANTED(0) 表示已授权
     */
    public static int checkLocationPermission(Activity activity) {
        // Returns PERMISSION_DENIED (-1) when the permission is not granted. Only fine location is
        // checked, not coarse.
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** 按创建先后记录的 Activity（第一次调用 getActivitiesByApplication 时开始记录） */
    private static final List<Activity> createdActivities = new ArrayList<>();

    /**
     * The application whose callbacks are registered. A different instance resets the list and
     * registers a new set of callbacks.
     */
    private static Application registeredApplication;

    /**
     * 当前所有未结束的 Activity，第一个是栈底的 Activity
     */
    public static List<Activity> getActivitiesByApplication(Application application) {
        // Activities created before the first call were never recorded, so the list covers only
        // activities created after tracking began.
        if (registeredApplication != application) {
            registeredApplication = application;
            synchronized (createdActivities) {
                createdActivities.clear();
            }
            application.registerActivityLifecycleCallbacks(new ActivityOrderCallbacks());
        }
        // Returns a copy so callers can iterate without holding the lock. Activities that are
        // finishing but not yet destroyed are left out.
        List<Activity> list = new ArrayList<>();
        synchronized (createdActivities) {
            for (Activity activity : createdActivities) {
                if (!activity.isFinishing()) {
                    list.add(activity);
                }
            }
        }
        return list;
    }

    /**
     * Only creation and destruction matter for ordering. The other lifecycle callbacks are
     * intentionally empty.
     */
    private static class ActivityOrderCallbacks implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            synchronized (createdActivities) {
                // Appending at creation keeps the list in creation order, so index 0 is the oldest
                // tracked activity.
                createdActivities.add(activity);
            }
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            synchronized (createdActivities) {
                // Removal uses equals, which for Activity is identity, so only the destroyed
                // instance is removed.
                createdActivities.remove(activity);
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    }
}
