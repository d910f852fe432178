/*
 * Static bitmap helpers that each stand alone: PNG encoding, a width-fit scale, downsampling to a
 * JPEG file, saving into the public Pictures folder with a media scan, and drawing a view into a
 * PNG in the cache folder, where CacheUtils counts and clears it.
 */
package com.example.android.lib_common.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 图片处理：压缩、保存、截取 View
 */
public class ImageUtils {

    /**
     * Bitmap 转 PNG 字节，needRecycle 为 true 时随后回收 bitmap
     */
    public static byte[] bitmapToPngBytes(Bitmap bitmap, boolean needRecycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect here.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        if (needRecycle) {
            // After recycling, the caller must not use the bitmap again.
            bitmap.recycle();
        }
        return out.toByteArray();
    }

    /**
     * 长图铺满屏幕宽度所需的缩放比
     */
    public static float calculateScale(Context context, String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Screen width over image width: a 1080 px screen and a 540 px image give 2.0; an
        // undecodable file leaves outWidth non-positive and gives 1.
        return options.outWidth > 0 ? dm.widthPixels * 1f / options.outWidth : 1f;
    }

    /**
     * 把 src 缩到 maxWidth x maxHeight 以内，以 JPEG 写到 dst
     */
    public static void compressImageToFile(String src, String dst, int maxWidth, int maxHeight) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(src, options);
        int sample = 1;
        // Doubles the sample size while one more halving would still reach a limit: 4000x3000 with
        // limits of 1000x1000 ends at 4 and decodes to about 1000x750.
        while (options.outWidth / (sample * 2) >= maxWidth || options.outHeight / (sample * 2) >= maxHeight) {
            sample *= 2;
        }
        // Such a file is copied byte for byte and keeps its own format rather than becoming JPEG.
        if (options.outWidth > 0 && options.outWidth <= maxWidth && options.outHeight <= maxHeight) {
            // already small enough: the picture is kept as it is
            java.nio.file.Files.copy(new File(src).toPath(), new File(dst).toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            return;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(src, options);
        if (bitmap == null) {
            throw new IOException("cannot decode " + src);
        }
        // Sampling only halves, so the result may still be too big: 3000x2000 with limits of
        // 1000x1000 samples by 2 to 1500x1000, then scales by 0.667 to 1000x667.
        float scale = Math.min(1f, Math.min(maxWidth * 1f / bitmap.getWidth(), maxHeight * 1f / bitmap.getHeight()));
        if (scale < 1f) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
            bitmap.recycle();
            bitmap = scaled;
        }
        try (OutputStream out = new FileOutputStream(dst)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        bitmap.recycle();
    }

    public static boolean deletePath(String path) {
        // False for null, a missing file or a failed delete.
        return path != null && new File(path).delete();
    }

    public static boolean isActivityValid(Activity activity) {
        // False once the activity is finishing or destroyed, so callers can skip UI work on it.
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * 保存到系统相册（公共图片目录，并通知媒体库），返回图片文件
     */
    public static File saveImageToGallery(Context context, Bitmap bitmap) throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // A mkdirs failure is raised as an IOException here instead of failing later on the write.
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        // Named by the current time in milliseconds, so two saves in the same millisecond would
        // use the same file.
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        // 通知媒体库扫描，相册里就能看到
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, new String[]{"image/jpeg"}, null);
        return file;
    }

    /**
     * 把 View 的全部内容（ScrollView 取第一个子 View 的高度）画成图片，存入缓存目录，返回路径
     */
    public static String saveViewToCache(Context context, View view) throws IOException {
        int width = view.getWidth();
        int height = view.getHeight();
        if (view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0) {
            // For any ViewGroup with children, the height grows to its first child's, so a scroll
            // view's whole content is captured; the width is not extended.
            height = Math.max(height, ((ViewGroup) view).getChildAt(0).getHeight());
        }
        // Each side is at least 1 because Bitmap.createBitmap rejects a zero width or height,
        // which a view that is not yet laid out has.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (view.getBackground() != null) {
            view.getBackground().draw(canvas);
        }
        view.draw(canvas);
        File file = new File(context.getCacheDir(), "share_" + System.currentTimeMillis() + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        bitmap.recycle();
        return file.getAbsolutePath();
    }
}
