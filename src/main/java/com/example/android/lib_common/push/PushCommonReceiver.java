/*
 * Handles JPush callbacks, and two of them act. A tapped notification opens /main/MainActivity
 * through ARouter, passing its title, content and extras in a bundle. A custom message whose JSON
 * extras carry errcode 40808 clears the stored user preferences, opens the same route and then
 * posts a "retryLogin" event once navigation arrives. Registration ids go to UserPrefs, tag, alias
 * and mobile-number results go to TagAliasOperatorHelper, and the other callbacks only log.
 */
package com.example.android.lib_common.push;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.android.lib_common.base.UserPrefs;
import com.example.android.lib_common.event.EventBus;
import com.example.android.lib_common.event.EventMessage;
import com.example.android.lib_common.utils.LogHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.Objects;

import org.json.JSONObject;

public class PushCommonReceiver extends JPushMessageReceiver {


    private static final String TAG = "PushMessageReceiver";

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        // Custom messages are handled entirely in handleCustomMessage.
        handleCustomMessage(context, customMessage);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        LogHelper.error(TAG, "[onNotifyMessageOpened] " + message);
        try {
            String mMsgTitle = message.notificationTitle;
            String mMsgMessage = message.notificationContent;
            String mMsgExtra = message.notificationExtras;

            // The main screen receives the three fields under the keys title, content and extras,
            // with the extras string passed on unparsed.
            Bundle bundle = new Bundle();
            bundle.putString("title", message.notificationTitle);
            bundle.putString("content", message.notificationContent);
            bundle.putString("extras", message.notificationExtras);

            // All three branches navigate to /main/MainActivity with the same bundle, but present
            // extras must parse as a JSON object first; malformed extras throw, skip navigation
            // and end in the catch below.
            if (mMsgExtra != null && !TextUtils.isEmpty(mMsgExtra)) {
                JSONObject obj = new JSONObject(mMsgExtra);
                // optInt yields 0 when the key is absent or cannot be read as a number, so such
                // extras take the else branch.
                int errcode = obj.optInt("errcode");

                if (errcode == 40808) {
                    ARouter.getInstance()
                            .build("/main/MainActivity")
                            .with(bundle).navigation();


                } else {

                    ARouter.getInstance()
                            .build("/main/MainActivity")
                            .with(bundle).navigation();

                }


            } else {
                ARouter.getInstance()
                        .build("/main/MainActivity")
                        .with(bundle).navigation();

            }
        } catch (Throwable e) {
            // JSON and navigation failures are reported to Umeng analytics instead of propagating
            // out of the receiver.
            MobclickAgent.reportError(context, e);
        }
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        LogHelper.error(TAG, "[onMultiActionClicked] 用户点击了通知栏按钮");
        // requireNonNull throws NullPointerException when the intent has no extras; a missing
        // action extra only yields null, which is handled next.
        String nActionExtra = Objects.requireNonNull(intent.getExtras()).getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");

        //开发者根据不同 Action 携带的 extra 字段来分配不同的动作。
        if (nActionExtra == null) {
            LogHelper.debug(TAG, "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
            return;
        }

        // Each case, unknown values included, only logs and takes no further action.
        switch (nActionExtra) {
            case "my_extra1":
                //按钮一
                LogHelper.error(TAG, "[onMultiActionClicked] 用户点击通知栏按钮一");
                break;
            case "my_extra2":
                //按钮二
                LogHelper.error(TAG, "");
                break;
            case "my_extra3":
                //按钮三
                LogHelper.error(TAG, "[onMultiActionClicked] 用户点击通知栏按钮三");
                break;
            default:
                LogHelper.error(TAG, "");
                break;
        }
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        LogHelper.error(TAG, "[onNotifyMessageArrived] " + message);

    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
        LogHelper.error(TAG, "[onNotifyMessageDismiss] " + message);
    }

    @Override
    public void onRegister(Context context, String registrationId) {
        // Runs whenever the SDK reports a registration id, and every id received is stored through
        // UserPrefs.
        LogHelper.error(TAG, "[onRegister] " + registrationId);

        //每次获取注册后，保存状态
        UserPrefs.getInstance().setPushRegistrationId(registrationId);

    }

    @Override
    public void onConnected(Context context, boolean isConnected) {
        LogHelper.error(TAG, "[onConnected] " + isConnected);
    }


    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        LogHelper.error(TAG, "[onCommandResult] " + cmdMessage);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        // The result goes to the TagAliasOperatorHelper singleton first and then to the base
        // receiver; the three methods below keep the same order.
        TagAliasOperatorHelper.getInstance().onTagOperatorResult(context, jPushMessage);
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onCheckTagOperatorResult(context, jPushMessage);
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onAliasOperatorResult(context, jPushMessage);
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onMobileNumberOperatorResult(context, jPushMessage);
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    /**
     * 自定义消息的接收处理
     */
    private void handleCustomMessage(Context context, CustomMessage customMessage) {
        String message = customMessage.message;
        String extras = customMessage.extra;


        // Messages with null or empty extras are ignored.
        if (extras != null && !TextUtils.isEmpty(extras)) {

            try {
                JSONObject obj = new JSONObject(extras);
                // A missing errcode reads as 0, so only extras that carry 40808 trigger the reset
                // below.
                int errcode = obj.optInt("errcode");


                if (errcode == 40808) {
                    // Preferences are cleared before navigating, so the stored user state is
                    // already gone when retryLogin is posted.
                    UserPrefs.getInstance().clearUserPrefs();

                    ARouter.getInstance()
                            .build("/main/MainActivity")
                            .navigation(context, new NavCallback() {
                                @Override
                                public void onArrival(Postcard postcard) {
                                    EventBus.getDefault().post(new EventMessage("retryLogin"));
                                }
                            });

                }

            } catch (Exception e) {
                // Malformed JSON throws before anything is cleared, so it only prints the stack
                // trace.
                e.printStackTrace();
            }


        }


    }


}
