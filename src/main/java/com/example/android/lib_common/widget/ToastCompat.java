/*
 * Makes a Toast from the application context of the given context, never from the caller's own
 * context, such as an Activity.
 */
package com.example.android.lib_common.widget;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast 兼容：在非主线程所在的上下文里也用应用的 Context 生成
 */
public final class ToastCompat {
    private ToastCompat() {
    }

    public static Toast makeText(Context context, CharSequence text, int duration) {
        return Toast.makeText(context.getApplicationContext(), text, duration);
    }
}
