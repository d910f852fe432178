/*
 * Receives payment results from the WeChat SDK and rebroadcasts them on the app's EventBus. onResp
 * maps the codes 0, -1 and -2 (the SDK's ERR_OK, ERR_COMM and ERR_USER_CANCEL) to success, error
 * and cancel messages, then drops the API object and finishes. Other codes and other response
 * types post nothing and leave the activity open.
 */
package com.welnobex.aunt.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.example.android.lib_common.event.EventBus;
import com.example.android.lib_common.event.EventMessage;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        api.handleIntent(getIntent(), this);
    }

    /**
     * A reused instance receives new results here, and setIntent keeps getIntent current.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * Incoming requests are ignored.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == 0) {
                EventBus.getDefault().post(new EventMessage("WXChat_Successful"));
                api = null;
                finish();
            } else if (resp.errCode == -1) {
                EventBus.getDefault().post(new EventMessage("WXChat_error"));
                api = null;
                finish();
            } else if (resp.errCode == -2) {
                EventBus.getDefault().post(new EventMessage("WXChat_cancel"));
                api = null;
                finish();
            }
        }
    }
}
