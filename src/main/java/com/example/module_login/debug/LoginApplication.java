/*
 * Application class that prepares shared configuration and multidex support when the login module
 * runs as its own app.
 */
package com.example.module_login.debug;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.multidex.MultiDex;

import com.example.android.lib_common.base.AppConfig;
import com.example.android.lib_common.base.BaseApplication;
import com.example.android.lib_common.utils.LogHelper;

public class LoginApplication extends BaseApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        try {
            // A failed package lookup is only printed; startup continues.
            AppConfig.init(getContext());
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        LogHelper.error("是组件化");
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed in attachBaseContext, before onCreate, so classes in secondary dex files can
        // load during startup.
        MultiDex.install(this);
    }
}
