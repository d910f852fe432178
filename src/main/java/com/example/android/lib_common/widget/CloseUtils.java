/*
 * Closes each non-null argument in order, swallowing IOException so one failing close does not
 * stop the rest; unchecked exceptions still propagate.
 */
package com.example.android.lib_common.widget;

import java.io.Closeable;
import java.io.IOException;

/**
 * 关闭流，忽略关闭时的异常
 */
public final class CloseUtils {
    private CloseUtils() {
    }

    public static void closeQuietly(Closeable... closeables) {
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
