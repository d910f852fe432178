/*
 * Lets the mine module run as its own app: after the base setup it loads the shared app
 * configuration, printing a failed package lookup instead of crashing, and turns on multidex once
 * the base context is attached.
 */
package com.example.module_mine.debug;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.multidex.MultiDex;

import com.example.android.lib_common.base.AppConfig;
import com.example.android.lib_common.base.BaseApplication;
import com.example.android.lib_common.utils.LogHelper;

public class MineApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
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
        // MultiDex.install runs here, before onCreate, so that classes in secondary dex files can
        // be loaded during startup.
        MultiDex.install(this);
    }
}
