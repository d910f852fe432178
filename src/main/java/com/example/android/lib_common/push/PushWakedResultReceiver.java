/*
 * Receives JPush wake results; both onWake overloads, with and without a context, pass straight to
 * the base class.
 */
package com.example.android.lib_common.push;

import android.content.Context;

import cn.jpush.android.service.WakedResultReceiver;

public class PushWakedResultReceiver extends WakedResultReceiver {
    @Override
    public void onWake(Context context, int wakeType) {
        super.onWake(context, wakeType);
    }

    @Override
    public void onWake(int wakeType) {
        super.onWake(wakeType);
    }
}
