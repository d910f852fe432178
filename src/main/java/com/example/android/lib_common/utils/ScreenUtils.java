/*
 * Reads the display size in pixels, either from a window's default display or from a context's
 * resource metrics.
 */
package com.example.android.lib_common.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Window;

/**
 * Screen size in pixels.
 */
public class ScreenUtils {

    /**
     * Width and height of the display the window is on.
     */
    public static Integer[] getScreenSize(Window window) {
        DisplayMetrics metrics = new DisplayMetrics();
        // Fills the empty metrics object in place before it is read.
        window.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Index 0 is the width and index 1 the height, boxed as Integer.
        return new Integer[]{metrics.widthPixels, metrics.heightPixels};
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
