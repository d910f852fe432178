/*
 * Application subclass whose onCreate initializes AppConfig with the app context and writes a
 * debug log line. MultiDex is installed in attachBaseContext, which the platform calls before
 * onCreate.
 */
package com.example.module_study.debug;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.multidex.MultiDex;

import com.example.android.lib_common.base.AppConfig;
import com.example.android.lib_common.base.BaseApplication;
import com.example.android.lib_common.utils.LogHelper;

public class StudyApplication extends BaseApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        // A failed package lookup is only printed, and onCreate still goes on to the log call.
        try {
            AppConfig.init(getContext());
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        LogHelper.debug("是组件化");
    }
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }
}
