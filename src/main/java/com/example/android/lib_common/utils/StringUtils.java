package com.example.android.lib_common.utils;

import android.text.TextUtils;

/**
 * String checks.
 */
public class StringUtils {

    public static boolean isEmpty(CharSequence s) {
        return TextUtils.isEmpty(s);
    }

    public static boolean equals(CharSequence a, CharSequence b) {
        return TextUtils.equals(a, b);
    }

    /**
     * True for digits that each go up by one or each go down by one, e.g. "123456" or "654321".
     */
    public static boolean isConsecutiveNumber(String s) {
        if (s == null || s.length() < 2 || !s.matches("\\d+")) {
            return false;
        }
        boolean up = true;
        boolean down = true;
        for (int i = 1; i < s.length(); i++) {
            int diff = s.charAt(i) - s.charAt(i - 1);
            up &= diff == 1;
            down &= diff == -1;
        }
        return up || down;
    }
}
