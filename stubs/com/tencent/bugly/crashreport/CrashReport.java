// Stand-in for Bugly crash reporting (com.tencent.bugly:crashreport): the served SDK runs on a JVM
// but uploads to Bugly's server (android.bugly.qq.com) at init, which cannot be reached here. A
// plain stand-in, as on a device without network: init is logged and no report is sent.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public class CrashReport {
    private CrashReport() {
    }

    public static void initCrashReport(Context context, String appId, boolean isDebug, UserStrategy strategy) {
        if (isDebug) Log.d("CrashReport", "init " + appId + ", upload process " + strategy.uploadProcess);
    }

    public static class UserStrategy {
        private boolean uploadProcess = true;

        public UserStrategy(Context context) {
        }

        public UserStrategy setUploadProcess(boolean uploadProcess) {
            this.uploadProcess = uploadProcess;
            return this;
        }
    }
}
