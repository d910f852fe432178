/*
 * On every broadcast received, creates a fresh WeChat API object and calls registerApp on it; the
 * object is not kept afterwards.
 */
package com.example.android.lib_common.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeiXinRegister extends BroadcastReceiver{

    @Override
    public void onReceive(Context context, Intent intent) {
        final IWXAPI wxApi = WXAPIFactory.createWXAPI(context, null, false);
        wxApi.registerApp("");
    }

}
