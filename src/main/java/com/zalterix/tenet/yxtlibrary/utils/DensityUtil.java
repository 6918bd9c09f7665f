/*
 * Converts between dp and pixels with the display density, rounding positive results to the
 * nearest whole number. For example, 7dp at density 1.5 is 10.5, and adding 0.5 then casting gives
 * 11.
 */
package com.zalterix.tenet.yxtlibrary.utils;

import android.content.Context;

public class DensityUtil {

    private DensityUtil() {
    }

    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dp(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
}
