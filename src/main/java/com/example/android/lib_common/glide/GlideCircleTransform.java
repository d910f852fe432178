/*
 * Glide transformation that crops the centre square of a bitmap, paints it as a circle through a
 * clamped shader onto a bitmap from the pool, and then strokes an optional border inside the
 * circle's edge. The disk cache key includes the border width and colour, so results with
 * different borders are cached separately.
 */
package com.example.android.lib_common.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * 圆形图片，外加一圈边框（边框宽度为像素）
 */
public class GlideCircleTransform extends BitmapTransformation {
    private static final String ID = "com.example.android.lib_common.glide.GlideCircleTransform";
    private final Paint borderPaint;
    private final float borderWidth;

    public GlideCircleTransform(Context context, int borderWidth, int borderColor) {
        this.borderWidth = borderWidth;
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The output size ignores outWidth and outHeight: a 300x200 source gives size 200, x = 50,
        // y = 0, and a 200x200 result.
        int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
        int x = (toTransform.getWidth() - size) / 2;
        int y = (toTransform.getHeight() - size) / 2;
        Bitmap squared = Bitmap.createBitmap(toTransform, x, y, size, size);
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(squared, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        // The radius is half the side, so the circle touches all four edges of the square.
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);
        if (borderWidth > 0) {
            // A stroke is centred on its path, so pulling the radius in by half the width keeps
            // the whole border inside the bitmap; width 4 on size 200 draws at radius 98.
            canvas.drawCircle(r, r, r - borderWidth / 2f, borderPaint);
        }
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // borderWidth is a float, so the key text holds the width as, for example, 4.0, followed
        // by the colour as an int.
        messageDigest.update((ID + borderWidth + borderPaint.getColor()).getBytes(StandardCharsets.UTF_8));
    }
}
