// Stand-in for AndroidAutoSize 1.2 (me.jessyan:autosize, cannot be had here): sets an activity's
// (and the application's) density so that the design width in dp fills the screen width, as
// AutoSize does: density = screen width px / design width dp, scaled density kept in proportion.
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;

public final class AutoSize {
    private AutoSize() {
    }

    /**
     * Starts AutoSize for this process's application (the library's provider does the same at
     * process start); a new application (a new test under Robolectric) starts it again.
     */
    public static void initCompatMultiProcess(Context context) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        if (config.getApplication() != context.getApplicationContext()) {
            config.init((Application) context.getApplicationContext());
        }
    }

    public static void autoConvertDensityOfGlobal(Activity activity) {
        autoConvertDensity(activity, AutoSizeConfig.getInstance().getDesignWidthInDp());
    }

    private static void autoConvertDensity(Activity activity, float sizeInDp) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        float targetDensity = config.getScreenWidth() / sizeInDp;
        float targetScaledDensity = targetDensity * (config.getInitScaledDensity() / config.getInitDensity());
        int targetDensityDpi = (int) (targetDensity * 160);
        setDensity(activity.getResources().getDisplayMetrics(), targetDensity, targetDensityDpi, targetScaledDensity);
        setDensity(config.getApplication().getResources().getDisplayMetrics(), targetDensity, targetDensityDpi, targetScaledDensity);
    }

    private static void setDensity(DisplayMetrics metrics, float density, int densityDpi, float scaledDensity) {
        metrics.density = density;
        metrics.densityDpi = densityDpi;
        metrics.scaledDensity = scaledDensity;
    }
}
