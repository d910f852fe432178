/*
 * Formats dates with a new SimpleDateFormat on every call, so no formatter state is shared between
 * threads.
 */
package com.example.android.lib_common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting.
 */
public class DateUtils {

    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static String format(long millis, String pattern) {
        return format(new Date(millis), pattern);
    }

    /**
     * A remaining time as HH:mm:ss, e.g. 3723000 ms gives "01:02:03".
     */
    public static String formatDuration(long millis) {
        long seconds = millis / 1000;
        // Partial seconds are dropped and hours do not wrap at 24: 90000000 ms gives "25:00:00".
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
