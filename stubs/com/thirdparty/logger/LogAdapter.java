// Stand-in for the renamed Orhanobut Logger 2.x (com.thirdparty.logger, cannot be had here): where
// a log line goes, and whether it goes at all.
package com.thirdparty.logger;

public interface LogAdapter {
    boolean isLoggable(int priority, String tag);

    void log(int priority, String tag, String message);
}
