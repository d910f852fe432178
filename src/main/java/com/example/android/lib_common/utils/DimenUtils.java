/*
 * Adds 0.5 before truncating to round to the nearest pixel: 3 dp at density 1.5 gives 5.
 */
package com.example.android.lib_common.utils;

import android.content.Context;

/**
 * dp to pixels.
 */
public class DimenUtils {

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
