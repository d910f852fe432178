/*
 * Glide bitmap transformation that centre-crops the source to the target's aspect ratio and draws
 * it with rounded corners into a bitmap taken from Glide's pool. transform picks the largest crop
 * of that ratio that fits the source, scales the corner radius to the crop, paints the crop
 * through a shifted BitmapShader, then squares any flagged corners. The result has the crop's
 * size, not outWidth by outHeight.
 */
package com.example.android.lib_common.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.security.MessageDigest;

public class RoundedBitmapTransformation  implements Transformation<Bitmap> {

    private BitmapPool bitmapPool;
    private float radius;

    private boolean cornerTopLeft = false;
    private boolean cornerTopRight = false;
    private boolean cornerBottomLeft = false;
    private boolean cornerBottomRight = false;

    /**
     * A true flag keeps that corner square: transform paints a radius-sized square over it after
     * the rounded rectangle. The flags are read on every transform call.
     */
    public void setCornerFlags(boolean topLeftRounded,boolean topRightRounded,boolean bottomLeftRounded,
                               boolean bottomRightRounded){
        this.cornerTopLeft = topLeftRounded;
        this.cornerTopRight = topRightRounded;
        this.cornerBottomLeft = bottomLeftRounded;
        this.cornerBottomRight = bottomRightRounded;
    }

    //圆角大小
    public RoundedBitmapTransformation(Context context ,float radius) {
        //获取Glide 的默认 bitmapPool 间接提高复用性能
        bitmapPool = Glide.get(context).getBitmapPool();
        this.radius = radius;
    }

    @NonNull
    @Override
    public Resource<Bitmap> transform(@NonNull Context context, @NonNull Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap source = resource.get();

        int width = 0;
        int height = 0;

        // 假设目标 源图像的 最大的边 ，等比例变换
        if (outWidth > outHeight) {

            // For a landscape target, take the full source width and the matching height, or the
            // full height and matching width if that is too tall. With a 1000x600 source and a
            // 300x200 target, the height of 666 exceeds 600, so the crop is 900x600.
            float f = outHeight / (float) outWidth;
            width = source.getWidth();
            height = (int) (source.getWidth() * f);

            if (height > source.getHeight()) {
                height = source.getHeight();
                width = (int) (source.getHeight() * (outWidth / (float) outHeight));
            }

        } else if (outWidth < outHeight) {

            // A portrait target mirrors this, taking the full source height first and falling back
            // to the full width when the width would overflow.
            float f = outWidth / (float) outHeight;
            height = source.getHeight();
            width = (int) (source.getHeight() * f);

            if (width > source.getWidth()) {
                width = source.getWidth();
                height = (int) (source.getWidth() * (outHeight / (float) outWidth));
            }

        } else {
            // A square target uses the shorter source side for both sides.
            width = Math.min(source.getWidth(), source.getHeight());
            height = width;
        }

        //圆角按裁剪后高度与目标高度的比例缩放
        float radius = (float) height / (float) outHeight * this.radius;

        //根据 最后 长宽 ，生成一个宽高一致的bitmap
        Bitmap target =  bitmapPool.get(width,height,Bitmap.Config.ARGB_8888);
        // The pool may hold no bitmap of this size, so a new one is created.
        if(target == null){
            target = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        // In the 900x600 example the radius is 600/200 = 3 times the set value, so it looks right
        // once the crop is shown 200 high.
        Paint paint = new Paint();
        Canvas canvas = new Canvas(target);
        BitmapShader shader = new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
        // These offsets centre the crop: in the example dx is 50 and dy is 0, so the shader shifts
        // the source left by 50.
        int dx = (source.getWidth() - width) /2;
        int dy = (source.getHeight() - height) /2;
        if(dx != 0 || dy != 0){
            Matrix matrix = new Matrix();
            matrix.setTranslate(-dx, -dy);
            shader.setLocalMatrix(matrix);
        }
        paint.setShader(shader);
        paint.setAntiAlias(true);

        RectF rectF =  new RectF(0f, 0f, canvas.getWidth(), canvas.getHeight());
        //全部的圆角
        canvas.drawRoundRect(rectF, radius, radius, paint);

        //左上角保持直角
        if (cornerTopLeft) canvas.drawRect(0, 0, radius, radius, paint);
        //右上角保持直角
        if (cornerTopRight) canvas.drawRect(canvas.getWidth() - radius, 0, canvas.getWidth(), radius, paint);
        //左下角保持直角
        if (cornerBottomLeft) canvas.drawRect(0, canvas.getHeight() - radius, radius, canvas.getHeight(), paint);
        //右下角保持直角
        if (cornerBottomRight) canvas.drawRect(canvas.getWidth() - radius, canvas.getHeight() - radius, canvas.getWidth(), canvas.getHeight(), paint);
        // Wrapping the bitmap with the pool lets Glide return it to the pool when the resource is
        // released.
        return BitmapResource.obtain(target, bitmapPool);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

    }
}
