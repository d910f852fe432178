/*
 * Application class that enables MultiDex as the base context attaches, then initialises AppConfig
 * and writes an error-level log line once the base onCreate has run.
 */
package com.example.android.module_main.debug;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.multidex.MultiDex;

import com.example.android.lib_common.base.AppConfig;
import com.example.android.lib_common.base.BaseApplication;
import com.example.android.lib_common.utils.LogHelper;

public class MainApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        // A NameNotFoundException from AppConfig.init is only printed, so startup goes on without
        // that setup.
        try {
            AppConfig.init(getContext());
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        LogHelper.error("是组件化");
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed here, before onCreate, so classes in secondary dex files can load when startup
        // code needs them.
        MultiDex.install(this);
    }
}
