// Stand-in for the renamed Orhanobut Logger 2.x (com.thirdparty.logger, cannot be had here): formats
// a message (String.format with its args) and hands it to every added adapter under the tag
// "PRETTY_LOGGER" or "PRETTY_LOGGER-<tag>" for a one-off tag.
package com.thirdparty.logger;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class LoggerPrinter implements Printer {
    private static final String TAG = "PRETTY_LOGGER";

    private final ThreadLocal<String> localTag = new ThreadLocal<>();
    private final List<LogAdapter> logAdapters = new ArrayList<>();

    Printer t(String tag) {
        if (tag != null) localTag.set(tag);
        return this;
    }

    void addAdapter(LogAdapter adapter) {
        logAdapters.add(adapter);
    }

    @Override
    public void d(Object object) {
        String message = object != null && object.getClass().isArray()
                ? Arrays.deepToString(new Object[]{object}).replaceAll("^\\[|\\]$", "")
                : String.valueOf(object);
        log(Log.DEBUG, message);
    }

    @Override
    public void e(String message, Object... args) {
        log(Log.ERROR, format(message, args));
    }

    @Override
    public void w(String message, Object... args) {
        log(Log.WARN, format(message, args));
    }

    @Override
    public void i(String message, Object... args) {
        log(Log.INFO, format(message, args));
    }

    @Override
    public void v(String message, Object... args) {
        log(Log.VERBOSE, format(message, args));
    }

    private static String format(String message, Object... args) {
        return args == null || args.length == 0 ? message : String.format(message, args);
    }

    private synchronized void log(int priority, String message) {
        String tag = localTag.get();
        localTag.remove();
        // The "PRETTY_LOGGER-<tag>" name is built here, so every adapter gets the prefixed tag; in
        // Logger 2.x the printer passes the raw one-off tag, and PrettyFormatStrategy adds the
        // prefix.
        tag = tag == null || tag.isEmpty() || tag.equals(TAG) ? TAG : TAG + "-" + tag;
        if (message == null || message.isEmpty()) message = "Empty/NULL log message";
        for (LogAdapter adapter : logAdapters) {
            if (adapter.isLoggable(priority, tag)) {
                adapter.log(priority, tag, message);
            }
        }
    }
}
