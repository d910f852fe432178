package com.example.android;

import android.content.Context;

import androidx.multidex.MultiDex;

import com.example.android.lib_common.base.AppConfig;
import com.example.android.lib_common.base.BaseApplication;
import com.example.android.lib_common.utils.LogHelper;
import com.umeng.analytics.MobclickAgent;

public class MyApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            /**
             * 获取当前进程名，只在主进程(或取不到进程名时)初始化
             */
            String pkgName = this.getPackageName();

            final int pid = android.os.Process.myPid();
            String processName = getProcessNameByPid(pid);
            // A null process name counts as the main process, so setup still runs when the name
            // cannot be read.
            boolean defaultProcess = processName == null || processName.equals(pkgName);
            if (defaultProcess) {
                LogHelper.debug("processName =" + processName);
                AppConfig.init(getContext());
            }
        }catch (Exception e){
            e.printStackTrace();
            MobclickAgent.reportError(MyApplication.this,e);
        }
        LogHelper.error("不是组件化");
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after super.attachBaseContext and before onCreate, so classes in secondary dex
        // files can load during startup.
        MultiDex.install(this); //分包
    }
}
