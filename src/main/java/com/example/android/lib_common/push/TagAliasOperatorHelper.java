/*
 * One shared instance receives the push SDK's tag, tag-check, alias and mobile-number results and
 * writes each message to the debug log, prefixed with the callback name; nothing is stored,
 * retried or passed on.
 */
package com.example.android.lib_common.push;

import android.content.Context;

import cn.jpush.android.api.JPushMessage;

import com.example.android.lib_common.utils.LogHelper;

/**
 * 处理极光推送 tag / alias / 手机号操作的结果
 */
public class TagAliasOperatorHelper {
    private static final String TAG = "TagAliasOperatorHelper";
    /**
     * Built eagerly when the class loads, so getInstance needs no locking and returns this same
     * object every time.
     */
    private static final TagAliasOperatorHelper instance = new TagAliasOperatorHelper();

    private TagAliasOperatorHelper() {
    }

    public static TagAliasOperatorHelper getInstance() {
        return instance;
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        LogHelper.debug(TAG, "[onTagOperatorResult] " + jPushMessage);
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        LogHelper.debug(TAG, "[onCheckTagOperatorResult] " + jPushMessage);
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        LogHelper.debug(TAG, "[onAliasOperatorResult] " + jPushMessage);
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        LogHelper.debug(TAG, "[onMobileNumberOperatorResult] " + jPushMessage);
    }
}
