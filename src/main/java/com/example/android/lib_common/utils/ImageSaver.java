/*
 * saveImage starts a thread that loads the picture through Glide, writes it with
 * ImageUtils.saveImageToGallery, then posts a toast with the outcome to the main thread.
 */
package com.example.android.lib_common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.Glide;

/**
 * 把图片（本地路径或网络地址）保存到系统相册
 */
public class ImageSaver {

    /**
     * 在后台取图并存入相册，完成后提示结果
     */
    public static void saveImage(Context context, final String pathOrUrl) {
        // The application context is used so that the thread holds no activity.
        final Context app = context.getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                String message;
                try {
                    // submit().get() blocks until the bitmap is loaded, which is why this runs off
                    // the main thread.
                    Bitmap bitmap = Glide.with(app).asBitmap().load(pathOrUrl).submit().get();
                    ImageUtils.saveImageToGallery(app, bitmap);
                    message = "图片保存成功";
                } catch (Exception e) {
                    LogHelper.error("ImageSaver", "save failed: " + pathOrUrl, e);
                    message = "图片保存失败";
                }
                final String result = message;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.show(app, result);
                    }
                });
            }
        }).start();
    }
}
