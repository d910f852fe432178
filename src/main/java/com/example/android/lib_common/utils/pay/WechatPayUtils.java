/*
 * Builds a PayReq from the server-issued WechatPayInfo and sends it through the WeChat SDK; this
 * call only starts the payment and reports nothing about its result. The single instance is
 * created lazily with double-checked locking.
 */
package com.example.android.lib_common.utils.pay;

import android.content.Context;

import com.example.android.lib_common.model.WechatPayInfo;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Hands a prepaid WeChat order to the WeChat app; the result comes back to WXPayEntryActivity.
 */
public class WechatPayUtils {

    private static volatile WechatPayUtils instance;

    public static WechatPayUtils getInstance() {
        if (instance == null) {
            synchronized (WechatPayUtils.class) {
                if (instance == null) {
                    instance = new WechatPayUtils();
                }
            }
        }
        return instance;
    }

    public void pay(Context context, WechatPayInfo info) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, info.getAppid(), false);
        // Each call creates and registers a new API object for the order's app id.
        api.registerApp(info.getAppid());
        PayReq req = new PayReq();
        req.appId = info.getAppid();
        req.partnerId = info.getMchId();
        req.prepayId = info.getPrepayId();
        // Fields are copied one to one; the package field is named packageValue in PayReq.
        req.packageValue = info.getPackaged();
        req.nonceStr = info.getNonceStr();
        req.timeStamp = info.getTimestamp();
        req.sign = info.getSign();
        api.sendReq(req);
    }
}
