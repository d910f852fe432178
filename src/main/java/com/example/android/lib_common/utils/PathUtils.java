/*
 * Gives the absolute path of the app's internal cache directory through the application instance.
 */
package com.example.android.lib_common.utils;

import com.example.android.lib_common.base.BaseApplication;

/**
 * 应用目录
 */
public class PathUtils {

    /** 应用的缓存目录 */
    public static String getCacheDir() {
        return BaseApplication.getInstance().getCacheDir().getAbsolutePath();
    }
}
