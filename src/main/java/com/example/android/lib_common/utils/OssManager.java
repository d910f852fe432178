package com.example.android.lib_common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.example.android.lib_common.base.AppConfig;
import com.example.android.lib_common.base.UserPrefs;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads files to and downloads pictures from the object store of one bucket (objects
 * "oss/BUCKET/USERID/NAME" put and got over HTTP). The results go to the listener set with setListener, on
 * a worker thread. The store is the one the setting OSS_ENDPOINT names (default: the base URL).
 */
public class OssManager {

    /** Callbacks of uploads and downloads; key is the caller's key of the upload. */
    public interface OssListener {
        void onUploadSuccess(String key, PutObjectRequest request, PutObjectResult result);

        void onDownloadSuccess(int index, Bitmap bitmap, GetObjectRequest request, GetObjectResult result);

        void onFailure(String key, ClientException clientException, ServiceException serviceException);
    }

    private static OssListener listener;

    private final Context context;
    private final String bucket;
    private final OkHttpClient client = new OkHttpClient();
    private String endpoint;

    private OssManager(String bucket, Context context) {
        this.bucket = bucket;
        this.context = context.getApplicationContext();
    }

    public static OssManager create(String bucket, Context context) {
        return new OssManager(bucket, context);
    }

    public static void setListener(OssListener ossListener) {
        listener = ossListener;
    }

    /** Clears the listener if it is still the given one, so a later screen's stays. */
    public static void removeListener(OssListener ossListener) {
        if (listener == ossListener) {
            listener = null;
        }
    }

    /** Sets the store's address; the setting OSS_ENDPOINT (or the base URL) takes its place. */
    public void setObjectName(String endpoint) {
        this.endpoint = System.getProperty("OSS_ENDPOINT", AppConfig.baseUrl);
    }

    private String url(String objectKey) {
        if (endpoint == null) setObjectName(null);
        return endpoint.replaceAll("/+$", "") + "/" + objectKey;
    }

    /** Puts the file at path under bucket/name; key comes back in the callbacks. */
    public void uploadObject(final String key, String name, String path) {
        // the key carries the user's id, as the screens that tell stored pictures from local ones expect
        String folder = "oss/" + bucket + "/" + UserPrefs.getInstance().getMd5UserId() + "/";
        final PutObjectRequest request = new PutObjectRequest(bucket, folder + name, path);
        Request put = new Request.Builder().url(url(request.getObjectKey()))
                .put(RequestBody.create(MediaType.parse("application/octet-stream"), new File(path))).build();
        client.newCall(put).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (listener != null) listener.onFailure(key, new ClientException(e), null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                response.close();
                if (!response.isSuccessful()) {
                    onFailure(call, new IOException("HTTP " + response.code()));
                } else if (listener != null) {
                    PutObjectResult result = new PutObjectResult();
                    result.setStatusCode(response.code());
                    listener.onUploadSuccess(key, request, result);
                }
            }
        });
    }

    /** Gets the picture stored under objectKey, scaled down to about width x height. */
    public void downloadBitmap(final int index, String objectKey, final int width, final int height) {
        final GetObjectRequest request = new GetObjectRequest(bucket, objectKey);
        client.newCall(new Request.Builder().url(url(objectKey)).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (listener != null) listener.onFailure(String.valueOf(index), new ClientException(e), null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (InputStream in = response.body().byteStream()) {
                    Bitmap bitmap = response.isSuccessful() ? BitmapFactory.decodeStream(in) : null;
                    if (bitmap == null) {
                        onFailure(call, new IOException("no picture at " + call.request().url()));
                        return;
                    }
                    if (width > 0 && height > 0) {
                        bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
                    }
                    GetObjectResult result = new GetObjectResult();
                    result.setStatusCode(response.code());
                    if (listener != null) listener.onDownloadSuccess(index, bitmap, request, result);
                }
            }
        });
    }
}
