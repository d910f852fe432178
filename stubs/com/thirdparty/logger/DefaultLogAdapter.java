// Stand-in for the renamed Orhanobut Logger 2.x (com.thirdparty.logger, cannot be had here): logs
// every line to android.util.Log (Logger's pretty borders are not drawn).
package com.thirdparty.logger;

import android.util.Log;

public class DefaultLogAdapter implements LogAdapter {
    @Override
    public boolean isLoggable(int priority, String tag) {
        return true;
    }

    @Override
    public void log(int priority, String tag, String message) {
        Log.println(priority, tag, message);
    }
}
