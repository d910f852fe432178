// Stand-in for ViseUtils (com.vise.xiaoyaoyou:viseutils, cannot be had here): runs code on the main
// thread through one main-looper Handler.
package com.vise.utils.handler;

import android.os.Handler;
import android.os.Looper;

public final class HandlerUtil {
    public static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private HandlerUtil() {
    }

    public static void runOnUiThread(Runnable runnable) {
        HANDLER.post(runnable);
    }
}
