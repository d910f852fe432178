package com.example.android.lib_common.init;

import android.app.Application;

import com.example.android.lib_common.utils.LogHelper;

/**
 * First step of the application start: sets up what the later steps log through.
 */
public class AppInitializer {

    public static void init(Application application) {
        LogHelper.init(application);
    }
}
