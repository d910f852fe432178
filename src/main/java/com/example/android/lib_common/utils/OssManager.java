package com.example.android.lib_common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.example.android.lib_common.base.AppConfig;

import java.io.InputStream;

/**
 * Uploads files to and downloads pictures from the object store (Aliyun OSS) of one bucket. The
 * results go to the listener set with setListener, on the OSS worker thread. The store is the one
 * the setting OSS_ENDPOINT names (default: the backend's base URL).
 */
public class OssManager {

    /** Callbacks of uploads and downloads; key is the caller's key of the upload. */
    public interface OssListener {
        void onUploadSuccess(String key, PutObjectRequest request, PutObjectResult result);

        void onDownloadSuccess(int index, Bitmap bitmap, GetObjectRequest request, GetObjectResult result);

        void onFailure2(String key, ClientException clientException, ServiceException serviceException);
    }

    private static OssListener listener;

    private final Context context;
    private final String bucket;
    private OSS oss;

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

    /** Sets the store's address; the setting OSS_ENDPOINT (or the base URL) takes its place. */
    public void setEndpoint(String endpoint) {
        String store = System.getProperty("OSS_ENDPOINT", AppConfig.baseUrl);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setMaxErrorRetry(0);
        oss = new OSSClient(context, store, new OSSPlainTextAKSKCredentialProvider("app", "app"), conf);
    }

    private OSS oss() {
        if (oss == null) setEndpoint(null);
        return oss;
    }

    /** Puts the file at path under bucket/name; key comes back in the callbacks. */
    public void uploadObject(final String key, String name, String path) {
        PutObjectRequest request = new PutObjectRequest(bucket, "oss/" + bucket + "/" + name, path);
        oss().asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                if (listener != null) listener.onUploadSuccess(key, request, result);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                if (listener != null) listener.onFailure2(key, clientException, serviceException);
            }
        });
    }

    /** Gets the picture stored under objectKey, scaled down to about width x height. */
    public void downloadBitmap(final int index, String objectKey, final int width, final int height) {
        GetObjectRequest request = new GetObjectRequest(bucket, objectKey);
        oss().asyncGetObject(request, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
            @Override
            public void onSuccess(GetObjectRequest request, GetObjectResult result) {
                try (InputStream in = result.getObjectContent()) {
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    if (bitmap != null && width > 0 && height > 0) {
                        bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
                    }
                    if (listener != null) listener.onDownloadSuccess(index, bitmap, request, result);
                } catch (Exception e) {
                    if (listener != null) listener.onFailure2(String.valueOf(index), new ClientException(e), null);
                }
            }

            @Override
            public void onFailure(GetObjectRequest request, ClientException clientException, ServiceException serviceException) {
                if (listener != null) listener.onFailure2(String.valueOf(index), clientException, serviceException);
            }
        });
    }
}
