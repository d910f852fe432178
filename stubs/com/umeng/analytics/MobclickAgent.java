// Stand-in for Umeng analytics (MobclickAgent, in com.umeng.umsdk:common): the served jar cannot
// load on a JVM (VerifyError) and would report to Umeng's servers, which cannot be reached here. A
// plain stand-in: page and error events are logged, nothing is sent.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
    public enum PageMode {
        AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL
    }

    private static PageMode pageMode = PageMode.AUTO;

    private MobclickAgent() {
    }

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    public static void onPageStart(String viewName) {
        Log.d("MobclickAgent", "page start " + viewName);
    }

    public static void onPageEnd(String viewName) {
        Log.d("MobclickAgent", "page end " + viewName);
    }

    public static void reportError(Context context, Throwable error) {
        Log.e("MobclickAgent", "error report", error);
    }
}
