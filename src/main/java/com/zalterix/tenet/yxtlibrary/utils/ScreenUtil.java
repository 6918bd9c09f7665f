/*
 * Reads the screen size and status-bar height in pixels, and sizes placeholder views to match the
 * status bar.
 */
package com.zalterix.tenet.yxtlibrary.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class ScreenUtil {

    private ScreenUtil() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 状态栏高度（px）
     */
    public static int getStatusHeight(Context context) {
        // Looks up the platform's own dimension; if it is not found, it falls back to 24dp
        // converted with DensityUtil.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return DensityUtil.dp2px(context, 24);
    }

    /**
     * 把占位的 View 设成状态栏的高度（沉浸式状态栏下，标题栏不被状态栏盖住）
     */
    public static void setStatusView(Context context, View... views) {
        // The height is read once for all views. Null entries are skipped, and a view without
        // layout params gets new ones that are match-parent wide.
        int height = getStatusHeight(context);
        for (View view : views) {
            if (view == null) {
                continue;
            }
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            } else {
                layoutParams.height = height;
            }
            view.setLayoutParams(layoutParams);
        }
    }
}
