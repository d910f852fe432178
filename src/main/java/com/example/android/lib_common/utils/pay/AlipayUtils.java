/*
 * Runs Alipay's blocking payV2 call on a new thread and maps the returned resultStatus to one of
 * four callbacks, which are posted to the main looper. A single lazily created instance serves all
 * callers.
 */
package com.example.android.lib_common.utils.pay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Pays an order string with the Alipay SDK off the main thread and reports its result status on
 * the main thread: 9000 paid, 8000/6004 still processing, 6001 cancelled, anything else failed.
 */
public class AlipayUtils {

    public interface AlipayCallback {
        void onSuccess(String result);

        void onDealing();

        void onError(int code);

        void onCancel();
    }

    private static volatile AlipayUtils instance;

    public static AlipayUtils getInstance() {
        if (instance == null) {
            synchronized (AlipayUtils.class) {
                if (instance == null) {
                    instance = new AlipayUtils();
                }
            }
        }
        return instance;
    }

    /**
     * context must be an Activity because PayTask is built from it; any other context fails with
     * ClassCastException inside the worker thread.
     */
    public void pay(Context context, String orderInfo, AlipayCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            // payV2 blocks until the payment flow returns, which is why it runs off the main
            // thread.
            Map<String, String> result = new PayTask((Activity) context).payV2(orderInfo, true);
            String status = result.get("resultStatus");
            main.post(() -> {
                if ("9000".equals(status)) {
                    callback.onSuccess(result.get("result"));
                } else if ("8000".equals(status) || "6004".equals(status)) {
                    callback.onDealing();
                } else if ("6001".equals(status)) {
                    callback.onCancel();
                } else {
                    // A missing or non-numeric status gives code -1; for example "4000" gives
                    // onError(4000), and null makes parseInt throw, which gives -1.
                    int code;
                    try {
                        code = Integer.parseInt(status);
                    } catch (NumberFormatException e) {
                        code = -1;
                    }
                    callback.onError(code);
                }
            });
        }).start();
    }
}
