/*
 * Holds app-wide settings in one eagerly created instance, but much of the state sits in static
 * fields that every caller shares. init(Context) stores the context and resets mode, the
 * initialized flag and the counter. If baseUrl is still null it takes it from a system property or
 * the manifest's BASE_URL meta-data, then runs setupCache and configures the shared HttpManager
 * with that URL. init(Application) instead starts ARouter and writes a fixed URL. So if it runs
 * first, init(Context) keeps that URL, and if it runs after, HttpManager keeps the URL it already
 * has. Several instance setters write static fields, so their values are shared and not per
 * object.
 */
package com.example.android.lib_common.base;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.huiteng.netexpand.HttpManager;
import com.huiteng.netexpand.TokenInterceptor;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * 应用配置类
 * **/
public class AppConfig {
    /**
     * Volatile so a URL written on one thread is seen by others; null means not yet resolved,
     * which is what makes init(Context) look it up.
     */
    public static volatile String baseUrl;

    private boolean forceUpdate = false;
    private static boolean enabled;
    private static int mode = 1;

    private String channel;
    private boolean secure = false;
    private static String sessionKey;
    private static String sessionSecret;
    private static boolean initialized = false; // 是否已配置文件参数
    private static int counter = 0;
    private int timeout;
    private boolean loggingEnabled = false;//日志
    private boolean debugMode;//测试模式
    private boolean legacyMode;
    /**
     * Created when the class loads, so getInstance needs no locking and returns the same object
     * every time.
     */
    private static final AppConfig instance = new AppConfig();
    /**
     * Set only by init(Context); it stays null if only init(Application) has run.
     */
    public static Context appContext = null;


    public static AppConfig getInstance() {
        return instance;
    }


    private AppConfig() {
    }

    /**
     * If the package manager cannot find this app's own package the exception leaves here, before
     * the cache and network setup run.
     */
    public static void init(Context context) throws PackageManager.NameNotFoundException {
        appContext = context;
        mode = 1;
        initialized = true;
        counter = 0;
        if (baseUrl == null) {
            ApplicationInfo appInfo = context
                    .getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            // Returns before setupCache and the network setup, leaving baseUrl null.
            if (appInfo == null) return;
            // A JVM system property BASE_URL wins over the manifest value; with neither, baseUrl
            // stays null and HttpManager is then configured with null.
            baseUrl = System.getProperty("BASE_URL", appInfo.metaData == null ? null : appInfo.metaData.getString("BASE_URL"));
        }
        setupCache(context);
        initNetwork(context);
    }

    /**
     * Uses baseUrl as it is at this point, so a later setBaseUrl has no effect on this setup.
     */
    private static void initNetwork(Context context) {
        // HttpManager is given the context first, before config() is used.
        HttpManager.init(context);
        // The token supplier reads UserPrefs each time it is invoked, not once here, so a token
        // saved after startup is still used; request bodies are logged only in a debuggable build.
        HttpManager
                .config()
                .addInterceptor(new TokenInterceptor(() -> UserPrefs.getInstance().getUserToken()))
                .setBaseUrl(baseUrl)
                .addNetworkInterceptor(new StethoInterceptor())
                .addInterceptor(new HttpLoggingInterceptor().setLevel(
                        (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0
                                ? HttpLoggingInterceptor.Level.BODY
                                : HttpLoggingInterceptor.Level.NONE));
    }

    private static void initHttp() {
        // Turns on ViseLog output without borders and sends it to logcat.
        com.vise.log.ViseLog.getLogConfig().configAllowLog(true).configShowBorders(false);
        com.vise.log.ViseLog.plant(new com.vise.log.inner.LogcatTree());
    }

    /**
     * Starts ARouter and overwrites baseUrl every time it runs; unlike init(Context), it neither
     * sets appContext nor configures HttpManager.
     */
    public static void init(Application appContent) {
        com.alibaba.android.arouter.launcher.ARouter.init(appContent);
        baseUrl = "http://api.sample.example";
        setupCache(appContent);
    }

    /**
     * 是否强制要求更新
     * Determine whether to force the update
     */
    public boolean isForceUpdate() {
        return forceUpdate;
    }

    /**
     * 设置是否强制更新
     * Set whether to force update
     */
    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public static void setupCache(Context context) {
    }

    public static void setupLogger(Context context) {
    }

    public boolean isLoggingEnabled() {
        return loggingEnabled;
    }

    public AppConfig setLoggingEnabled(boolean loggingEnabled) {
        this.loggingEnabled = loggingEnabled;
        return this;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public int getMode() {
        return mode;
    }

    /**
     * Writes the static field, so the value is shared by every reference, and the next
     * init(Context) resets it to 1.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    public int getCounter() {
        return counter;
    }

    public void setCounter(int counter) {
        this.counter = counter;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        AppConfig.baseUrl = baseUrl;
    }

    /**
     * 设置兼容老的接口
     * **/
    public boolean isLegacyMode() {
        return legacyMode;
    }

    public void setLegacyMode(boolean legacyMode) {
        this.legacyMode = legacyMode;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    /**
     * Writes a static field, so the key is shared rather than held per object; setSessionSecret
     * works the same way.
     */
    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }


    public String getSessionSecret() {
        return sessionSecret;
    }

    public void setSessionSecret(String sessionSecret) {
        this.sessionSecret = sessionSecret;
    }

    public boolean isSecure() {
        return secure;
    }

    public void setSecure(boolean secure) {
        this.secure = secure;
    }



    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

}
