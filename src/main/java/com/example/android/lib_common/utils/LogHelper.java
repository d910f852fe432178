/*
 * Static logging facade that forwards messages to the thirdparty Logger under a tag. Each level
 * has three overloads that chain downward: the one-argument form adds the default tag, the
 * two-argument form adds a null Throwable, and the three-argument form calls logInternal with a
 * level character. logInternal checks the global switch and logLevel to pick the Logger method. A
 * daily file writer and a cleanup routine share logDir and logFilePrefix, which init must set
 * first.
 */
package com.example.android.lib_common.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Log日志助手
 *
 */
@SuppressLint("SimpleDateFormat")
public class LogHelper {

    /**
     * Master switch checked by logInternal; when false every logging call returns without output.
     */
    private static Boolean enabled = true;//日志开关
    private static Boolean debugEnabled = false;
    private static String defaultTag = "HY_LOG_PRINT";//设置默认tag

    /**
     * Compared with each message's level in logInternal; 'v' lets every level reach its own Logger
     * method.
     */
    private static char logLevel = 'v';// 输入日志类型，w代表只输出告警信息等，v代表输出所有信息
    private static String logDir;//默认存放日志的路径
    private static String logFilePrefix;//日志文件名前缀
    /**
     * Shared formatters; SimpleDateFormat is not thread-safe, and the synchronization on
     * writeToFile serializes its own use of them.
     */
    private static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * 初始化
     *
     */
    public static void init(Context context) {
        // Logs go to a folder named after the app's package under the external storage root, e.g.
        // package com.example.app gives <external root>/com.example.app.
        logDir = Environment.getExternalStorageDirectory().getPath() + File.separator + context.getPackageName();
        logFilePrefix = "Log";
    }

    /**
     * 警告
     *
     * @param string
     */
    public static void warn(Object string) {
        warn(defaultTag, string);
    }

    /**
     * 警告
     *
     * @param tag
     * @param string
     */
    public static void warn(String tag, Object string) {
        warn(tag, string, null);
    }

    /**
     * 警告
     *
     * @param tag
     * @param string
     * @param e
     */
    public static void warn(String tag, Object string, Throwable e) {
        // string.toString() means a null message throws NullPointerException before anything is
        // logged; the same holds for every level.
        logInternal(tag, string.toString(), e, 'w');
    }

    /**
     * 错误
     *
     * @param string
     */
    public static void error(Object string) {
        error(defaultTag, string);
    }

    /**
     * 错误
     *
     * @param tag
     * @param string
     */
    public static void error(String tag, Object string) {
        error(tag, string, null);
    }

    /**
     * 错误
     *
     * @param tag
     * @param string
     * @param e
     */
    public static void error(String tag, Object string, Throwable e) {
        logInternal(tag, string.toString(), e, 'e');
    }

    /**
     * 调试
     *
     * @param string
     */
    public static void debug(Object string) {
        debug(defaultTag, string);
    }

    /**
     * 调试
     *
     * @param tag
     * @param string
     */
    public static void debug(String tag, Object string) {
        debug(tag, string, null);
    }

    /**
     * 调试
     *
     * @param tag
     * @param string
     * @param e
     */
    public static void debug(String tag, Object string, Throwable e) {
        logInternal(tag, string.toString(), e, 'd');
    }

    /**
     * 信息
     *
     * @param string
     */
    public static void info(Object string) {
        info(defaultTag, string);
    }

    /**
     * 信息
     *
     * @param tag
     * @param string
     */
    public static void info(String tag, Object string) {
        info(tag, string, null);
    }

    /**
     * 信息
     *
     * @param tag
     * @param string
     * @param e
     */
    public static void info(String tag, Object string, Throwable e) {
        logInternal(tag, string.toString(), e, 'i');
    }

    /**
     * 详细
     *
     * @param string
     */
    public static void verbose(Object string) {
        verbose(defaultTag, string);
    }

    /**
     * 详细
     *
     * @param tag
     * @param string
     */
    public static void verbose(String tag, Object string) {
        verbose(tag, string, null);
    }

    /**
     * 详细
     *
     * @param tag
     * @param string
     * @param e
     */
    public static void verbose(String tag, Object string, Throwable e) {
        logInternal(tag, string.toString(), e, 'v');
    }

    /**
     * 输出日志
     *
     * @param tag
     * @param msg
     * @param e
     * @param level
     */
    private static void logInternal(String tag, String msg, Throwable e, char level) {
        if (enabled) {
            // Each branch needs both the call's level and an allowed logLevel; an error under
            // logLevel 'e' or 'v' goes to Logger.e.
            if ('e' == level && ('e' == logLevel || 'v' == logLevel)) {  // 输出错误信息
                com.thirdparty.logger.Logger.t(tag).e(msg, new Object[0]);
            } else if ('w' == level && ('w' == logLevel || 'v' == logLevel)) {
                com.thirdparty.logger.Logger.t(tag).w(msg, new Object[0]);
            } else if ('d' == level && ('d' == logLevel || 'v' == logLevel)) {
                com.thirdparty.logger.Logger.t(tag).d((Object) msg);
            } else if ('i' == level && ('d' == logLevel || 'v' == logLevel)) {
                com.thirdparty.logger.Logger.t(tag).i(msg);
            } else {
                // Calls no branch matches are printed at verbose rather than dropped: with
                // logLevel 'w', an error call fails the first branch because logLevel is neither
                // 'e' nor 'v', fails the others because its level is not 'w', 'd' or 'i', and so
                // prints via Logger.v.
                com.thirdparty.logger.Logger.t(tag).v(msg);
            }
        }
    }

    /**
     * Appends one line "datetime:tag:msg:level" to that day's file, named logFilePrefix plus
     * yyyy-MM-dd, so each day gets its own file. Synchronized so concurrent writes do not
     * interleave.
     */
    private static synchronized void writeToFile(String tag, String msg,
                                                 String level) {
        Date now = new Date();
        String date = dateFormat.format(now);
        String dateLong = dateTimeFormat.format(now);
        String log = dateLong + ":" + tag + ":" + msg + ":" + level;
        // Requires init to have set logDir; new File with a null path throws NullPointerException.
        File destDir = new File(logDir);
        if (!destDir.exists()) {
            destDir.mkdirs();
        }
        File file = new File(logDir, logFilePrefix + date);
        try {
            // true opens in append mode, so earlier lines for the same day are kept.
            FileWriter fileWriter = new FileWriter(file, true);
            BufferedWriter bufferedWriter = new BufferedWriter(fileWriter);
            bufferedWriter.write(log);
            bufferedWriter.newLine();
            // Closing the BufferedWriter flushes the line and closes the underlying FileWriter as
            // well.
            bufferedWriter.close();
            fileWriter.close();
        } catch (IOException e) {
            // An IOException, including failure to create the file, is only printed; the message
            // is lost.
            e.printStackTrace();
        }

    }

    /**
     * Removes only the file dated exactly seven days ago; older files are not touched, so a day
     * with no call leaves that day's file in place.
     */
    public static void deleteOldLogs() {
        String date = dateFormat.format(getDateOneWeekAgo());
        File file = new File(logDir, logFilePrefix + date);
        if (file.exists()) {
            file.delete();
        }
    }

    private static Date getDateOneWeekAgo() {
        Date now = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(now);
        // Going past the start of the month is normalized by the lenient Calendar: on day 3 after
        // a 30-day month, 3 - 7 = -4 rolls back to day 26 of the previous month.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - 7);
        return calendar.getTime();
    }
}
