package com.example.android.lib_common.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Amounts travel in fen (cents); the screens show yuan with two decimals.
 */
public class MoneyUtils {

    /**
     * Fen to yuan, e.g. 12345 gives "123.45".
     */
    public static String format(long fen) {
        return BigDecimal.valueOf(fen).movePointLeft(2).setScale(2, RoundingMode.UNNECESSARY).toPlainString();
    }

    /**
     * Yuan as typed to fen, e.g. "123.45" gives "12345", "12.3" gives "1230", ".5" gives "50" and
     * "." or "" gives "0".
     */
    public static String toCents(String yuan) {
        return new BigDecimal("0" + yuan).movePointRight(2).setScale(0, RoundingMode.DOWN).toPlainString();
    }
}
