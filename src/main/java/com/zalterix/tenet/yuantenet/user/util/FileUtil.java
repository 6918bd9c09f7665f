/*
 * Returns the path of the app's cache directory. It prefers the external one when storage is
 * mounted or not removable, and falls back to the internal cache.
 */
package com.zalterix.tenet.yuantenet.user.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 文件工具
 */
public class FileUtil {

    /**
     * 缓存目录：优先外部存储的应用缓存目录，否则用内部缓存目录
     */
    public static String getCacheDir(Context context) {
        File cacheDir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            cacheDir = context.getExternalCacheDir();
        }
        // getExternalCacheDir can still return null after the check above passes, so the internal
        // cache is used then.
        if (cacheDir == null) {
            cacheDir = context.getCacheDir();
        }
        return cacheDir.getPath();
    }
}
