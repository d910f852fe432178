// Stand-in for Umeng common SDK 9.x (com.umeng.umsdk:common): the served jar cannot load on a JVM
// (its classes have no stack map frames: VerifyError) and would report to Umeng's servers, which
// cannot be reached here. A plain stand-in: it keeps the settings and logs; nothing is sent.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static final int DEVICE_TYPE_BOX = 2;

    private static boolean logEnabled;
    private static boolean processEvent;

    private UMConfigure() {
    }

    public static void init(Context context, int deviceType, String pushSecret) {
        if (logEnabled) Log.i("UMConfigure", "init, device type " + deviceType + ": analytics stay on this device");
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void setProcessEvent(boolean enabled) {
        processEvent = enabled;
    }
}
