package com.example.android.lib_common.event.inner;

/**
 * Thread an event is delivered on.
 */
public enum ThreadMode {
    MAIN_THREAD
}
