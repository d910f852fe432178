/*
 * Handles intents one at a time on the IntentService worker thread, reading a file path from the
 * "path" extra and passing it to uploadLogFile when it is not empty.
 */
package com.example.android.lib_common.service;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.example.android.lib_common.utils.LogHelper;

public class UploadLogService extends IntentService {

    public UploadLogService(String name) {
        super(name);
    }

    /**
     * The no-argument constructor lets the system create the service from its manifest entry.
     */
    public UploadLogService() {
        super("UploadLogService");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        String filePath = intent.getStringExtra("path");
        LogHelper.debug("fileName path= " + filePath);
        // A null or empty path stops the service before uploadLogFile is reached.
        if (TextUtils.isEmpty(filePath)) {
            stopSelf();
            return;
        }
        uploadLogFile(filePath);
    }

    private void uploadLogFile(String filePath) {

    }
}
