// Stand-in for ViseLog 1.1 (com.vise.xiaoyaoyou:viselog, cannot be had here): the tree that writes
// to android.util.Log.
package com.vise.log.inner;

import android.util.Log;

public class LogcatTree extends Tree {
    @Override
    protected void log(int type, String tag, String message) {
        Log.println(type, tag, message);
    }
}
