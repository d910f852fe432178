/*
 * Debug application for running the job module on its own. On creation it initializes AppConfig
 * from the context, and only prints the stack trace if the package lookup fails. It installs
 * MultiDex while the base context is attached.
 */
package com.example.module_job.debug;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.multidex.MultiDex;

import com.example.android.lib_common.base.AppConfig;
import com.example.android.lib_common.base.BaseApplication;
import com.example.android.lib_common.utils.LogHelper;

public class JobApplication extends BaseApplication {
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
        // MultiDex is installed here, right after the base context is set, so the extra dex files
        // load before onCreate runs.
        MultiDex.install(this);
    }
}
