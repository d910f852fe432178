/*
 * Application entry that sets up the app's shared services in each process. It stores itself as a
 * static singleton, runs the common initialisers, then configures WXAPIFactory, ARouter, Logger,
 * AutoSize, UMConfigure and MobclickAgent, CrashReport, JVerificationInterface and JPushInterface.
 * All of onCreate sits in one try block, so an exception at any step skips every later step and is
 * reported through MobclickAgent. The process name read from /proc decides which process counts as
 * the main one, both for registering activity lifecycle callbacks and for choosing the crash
 * upload process.
 */
package com.example.android.lib_common.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.android.lib_common.init.AppInitializer;
import com.example.android.lib_common.utils.ClipboardUtils;
import com.example.android.lib_common.utils.LogHelper;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.thirdparty.logger.DefaultLogAdapter;
import com.thirdparty.logger.Logger;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;

@RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class BaseApplication extends Application implements Application.ActivityLifecycleCallbacks {
    /**
     * Assigned in onCreate; getInstance returns null before that.
     */
    private static BaseApplication instance;
    /**
     * Only setCurrentProcessName writes this field; onCreate and initCrashReport use locals of the
     * same name and leave it untouched.
     */
    private String processName;
    private IWXAPI wxApi;

    public String getCurrentProcessName() {
        return processName;
    }

    public void setCurrentProcessName(String processName) {
        this.processName = processName;
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            // Assigned first, so the initialisers below can already reach the application through
            // getInstance.
            instance = this;
            ClipboardUtils.init(this);
            AppInitializer.init(this);
            String processName = getProcessNameByPid(android.os.Process.myPid());
            // A null process name is treated as the main process, the same rule initCrashReport
            // applies.
            if (processName == null || processName.equals(this.getPackageName())) {
                registerActivityLifecycleCallbacks(this);
            }
            // Runs before the SDK setup, so later hidden-API use by those libraries finds the
            // warning flag already set.
            disableHiddenApiWarning();
            wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
            wxApi.registerApp("YOUR_WECHAT_APP_ID");

            ARouter.init(this);

            Logger.addLogAdapter(new DefaultLogAdapter());
            //自适应，多进程中初始化
            AutoSize.initCompatMultiProcess(this);
            AutoSizeConfig.getInstance().setCustomFragment(true);

            //初始化友盟分析
            UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "");
            /**
             * 打印友盟日志，应用发布后应关闭
             */
            UMConfigure.setLogEnabled(true);
            /**
             * 页面统计场景支持两种方式，默认为自动页面统计。
             * 自动页面统计： 通过调用UMConfigure.init接口后，SDK默认采用Activity生命周期自动统计。
             * 手动页面统计： 支持采用activity和fragment两种维度来统计页面，上述两种统计方式互斥。
             */
            //设置采集模式
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

            /**
             * 需要在子进程中上报错误
             */
            UMConfigure.setProcessEvent(true);

            initCrashReport();

            JVerificationInterface.init(this);//一键登陆
            JVerificationInterface.setDebugMode(true);//开启错误日志(发布使用需要去掉此行代码)
            JPushInterface.setDebugMode(true); 	// 设置开启日志,发布时请关闭日志
            JPushInterface.init(this);		// 初始化 JPush

        } catch (Exception e) {
            e.printStackTrace();
            // getContext returns the application itself, so the error is reported against this
            // context.
            MobclickAgent.reportError(getContext(),e);
        }
    }

    /**
     * 禁止在高级Api调用时弹出Toast
     */
    private void disableHiddenApiWarning(){
        try {
            // This first block only makes the constructor accessible; the result is discarded.
            Class<?> runtime = Class.forName("android.content.pm.PackageParser$Package");
            Constructor<?> constructor = runtime.getDeclaredConstructor(String.class);
            constructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            Class<?> cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread", new Class[0]);
            declaredMethod.setAccessible(true);
            // currentActivityThread is static, so invoke is given a null receiver.
            Object activityThread = declaredMethod.invoke(null, new Object[0]);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            // Setting the flag makes the runtime treat its hidden-API warning as already shown.
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 腾讯崩溃捕获初始化
     */
    protected void initCrashReport() {
        Context context = getApplicationContext();
        // 获取当前包名
        String packageName = context.getPackageName();
        // 获取当前进程名
        String processName = getProcessNameByPid(android.os.Process.myPid());
        // 设置是否为上报进程
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this);
        // Only the main process uploads: a process whose name differs from the package name, such
        // as one with a suffix after it, gets false.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));

        // 初始化Bugly
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", true, strategy);
    }


    /**
     * 根据pid获取进程名称
     *
     * @param pid
     * @return
     */
    protected static String getProcessNameByPid(int pid) {
        BufferedReader reader = null;

        try {
            // For pid 1234 this reads /proc/1234/cmdline.
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            // cmdline ends in NUL characters that readLine keeps, since it stops only at line
            // breaks; trim removes them because it strips every character up to U+0020. An empty
            // file makes readLine return null.
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }

            return processName;
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException exception) {
                    exception.printStackTrace();
                }
            }
        }

        // Any error reading the file ends here, and the caller then treats the process as main.
        return null;
    }


    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    /**
     * 系统内存不足时回调，仅打印日志
     */
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        LogHelper.debug("onLowMemory clear");
    }

    /**
     * 内存整理时注销Activity生命周期回调
     * @param level
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Every trim level unregisters the callbacks, and onCreate is the only place that
        // registers them, so they stay off for the rest of the process.
        unregisterActivityLifecycleCallbacks(this);
    }

    public Context getContext() {
        return this;
    }


    /**
     * All lifecycle callbacks are empty; registering them currently has no effect beyond the
     * registration itself.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

}
