/*
 * Bridge object exposed to page JavaScript. A script call to getSlideData forwards its JSON string
 * and the method name to one static listener shared by all instances. The last setListener call
 * wins, and a null listener silently drops the call.
 */
package com.example.android.lib_common.base;

import android.content.Context;
import android.webkit.JavascriptInterface;

/**
 * Js交互接口类
 *
 */
public class JsInterface {
    private Context context;

    public JsInterface(Context context) {
        this.context = context;
    }

    @JavascriptInterface
    public void getSlideData(String json) {
        //供js调用，将数据回调给监听者

        if (listener != null) {
            listener.onJsCall(json, "getSlideData");
        }

    }

    private static SlideDataListener listener;

    public static void setListener(SlideDataListener l) {
        listener = l;
    }

    public interface SlideDataListener {
        void onJsCall(String json, String methodName);
    }

}
