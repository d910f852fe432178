/*
 * Mutable holder that pairs the result code with the Intent returned to onActivityResult;
 * AvoidOnResultFragment emits one of these per answered launch on its Observable path.
 */
package com.example.android.lib_common.utils.onresult;

import android.content.Intent;

public class ActivityResult {

    private int resultCode;
    private Intent data;

    public ActivityResult(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public Intent getData() {
        return data;
    }

    public void setData(Intent data) {
        this.data = data;
    }
}
