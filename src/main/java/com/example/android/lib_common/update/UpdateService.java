/*
 * Downloads one installer package in the background and then asks the system to install it.
 * Builder.build puts the URL and folder into intent extras and starts the service. onStartCommand
 * hands them to a new thread, which runs download, then install if a file came back, then
 * stopSelf. download streams the response into a file and posts "updateProgress" events from 0 to
 * 100. install either opens the package installer or posts "getOInstallPermission" when this app
 * may not install packages.
 */
package com.example.android.lib_common.update;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.example.android.lib_common.event.EventBus;
import com.example.android.lib_common.event.EventMessage;
import com.example.android.lib_common.utils.LogHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 后台下载安装包：下载进度以 "updateProgress" 事件发出，下载完成后请求安装
 */
public class UpdateService extends Service {
    public static final String TAG = "UpdateService";
    private static final String URL = "downloadUrl";
    private static final String STORE_DIR = "storeDir";

    /**
     * Set by the start command that launches a thread and cleared by that thread when its download
     * ends; while it is set, later start commands and the URLs they carry are ignored.
     */
    private boolean downloading;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, which the system may pass when it restarts a sticky service, starts
        // nothing.
        if (!downloading && intent != null) {
            downloading = true;
            final String url = intent.getStringExtra(URL);
            final String storeDir = intent.getStringExtra(STORE_DIR);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    File apk = download(url, storeDir);
                    downloading = false;
                    if (apk != null) {
                        install(apk);
                    }
                    stopSelf();
                }
            }).start();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 下载到 storeDir 下，每前进 1% 发一次进度
     */
    private File download(String url, String storeDir) {
        // Uses the app's external files folder, or the internal one when that is null, with the
        // subfolder update when no storeDir was given.
        File dir = new File(getExternalFilesDir(null) != null ? getExternalFilesDir(null) : getFilesDir(),
                storeDir == null ? "update" : storeDir);
        dir.mkdirs();
        File apk = new File(dir, getPackageName() + ".apk");
        try {
            // This blocking call runs on the worker thread; a null or malformed URL throws here
            // and ends in the catch below.
            Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                LogHelper.error(TAG, "download failed: " + response.code());
                if (body != null) {
                    body.close();
                }
                return null;
            }
            // contentLength() is -1 when the server sends no length, and progress then stays 0
            // during the loop.
            long total = body.contentLength();
            long done = 0;
            int lastProgress = -1;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(apk)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    // Integer percent of the bytes read: with a total of 100000, the first
                    // 8192-byte chunk gives 8, so intermediate values are skipped and each posted
                    // value is larger than the last.
                    int progress = total > 0 ? (int) (done * 100 / total) : 0;
                    if (progress > lastProgress) {
                        lastProgress = progress;
                        EventBus.getDefault().post(new EventMessage("updateProgress", progress));
                    }
                }
            }
            if (lastProgress < 100) {
                EventBus.getDefault().post(new EventMessage("updateProgress", 100));
            }
            return apk;
        } catch (Exception e) {
            LogHelper.error(TAG, "download failed", e);
            return null;
        }
    }

    private void install(File apk) {
        // On Android 8.0 and later, if the user has not allowed this app to install packages, only
        // the event is posted and the downloaded file is left on disk.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !getPackageManager().canRequestPackageInstalls()) {
            // 8.0 以上需要用户允许安装未知来源应用
            EventBus.getDefault().post(new EventMessage("getOInstallPermission"));
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        startActivity(intent);
    }

    public static class Builder {
        private String downloadUrl;
        private String storeDir;

        public static Builder create(String downloadUrl) {
            Builder builder = new Builder();
            builder.downloadUrl = downloadUrl;
            return builder;
        }

        public Builder setStoreDir(String storeDir) {
            this.storeDir = storeDir;
            return this;
        }

        public Builder setDownloadSuccessNotificationFlag(int flag) {
            return this;
        }

        public Builder setDownloadErrorNotificationFlag(int flag) {
            return this;
        }

        public Builder build(Context context) {
            Intent intent = new Intent(context, UpdateService.class);
            intent.putExtra(URL, downloadUrl);
            intent.putExtra(STORE_DIR, storeDir);
            context.startService(intent);
            return this;
        }
    }
}
