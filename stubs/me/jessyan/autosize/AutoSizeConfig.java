// Stand-in for AndroidAutoSize 1.2 (me.jessyan:autosize, cannot be had here): the design size read
// from the manifest's meta-data design_width_in_dp / design_height_in_dp, the screen size and
// density at start, and the activity callbacks that adapt each activity's density to the design
// width (AutoSize.autoConvertDensityOfGlobal) when it is created and started.
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;

public final class AutoSizeConfig {
    private static volatile AutoSizeConfig sInstance;

    private Application mApplication;
    private int mDesignWidthInDp;
    private int mDesignHeightInDp;
    private int mScreenWidth;
    private int mScreenHeight;
    private float mInitDensity = -1;
    private float mInitScaledDensity;
    private boolean isCustomFragment;

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        if (sInstance == null) {
            synchronized (AutoSizeConfig.class) {
                if (sInstance == null) sInstance = new AutoSizeConfig();
            }
        }
        return sInstance;
    }

    AutoSizeConfig init(Application application) {
        mApplication = application;
        try {
            ApplicationInfo info = application.getPackageManager()
                    .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                mDesignWidthInDp = info.metaData.getInt("design_width_in_dp", 0);
                mDesignHeightInDp = info.metaData.getInt("design_height_in_dp", 0);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        DisplayMetrics metrics = application.getResources().getDisplayMetrics();
        mScreenWidth = metrics.widthPixels;
        mScreenHeight = metrics.heightPixels;
        mInitDensity = metrics.density;
        mInitScaledDensity = metrics.scaledDensity;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Every activity is adapted with the global design width here, whereas the
                // library's default strategy also skips activities that implement CancelAdapt and
                // uses the size given by those that implement CustomAdapt.
                AutoSize.autoConvertDensityOfGlobal(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                AutoSize.autoConvertDensityOfGlobal(activity);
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
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        return this;
    }

    /** Whether fragments adapt on their own (CustomAdapt / CancelAdapt); none in this app does. */
    public AutoSizeConfig setCustomFragment(boolean customFragment) {
        // The flag is stored but nothing in this stub reads it, so no fragment callbacks are ever
        // registered, whereas the library registers fragment lifecycle callbacks on each created
        // activity when the flag is set.
        isCustomFragment = customFragment;
        return this;
    }

    public Application getApplication() {
        return mApplication;
    }

    public int getDesignWidthInDp() {
        if (mDesignWidthInDp <= 0) {
            throw new IllegalArgumentException("you must set design_width_in_dp in your AndroidManifest file");
        }
        return mDesignWidthInDp;
    }

    public int getScreenWidth() {
        return mScreenWidth;
    }

    public float getInitDensity() {
        return mInitDensity;
    }

    public float getInitScaledDensity() {
        return mInitScaledDensity;
    }
}
