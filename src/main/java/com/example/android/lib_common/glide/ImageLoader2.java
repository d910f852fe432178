/*
 * Provides static helpers that start Glide loads into an ImageView through GlideApp, each chaining
 * placeholder and error drawables, fixed decode sizes, cache strategies or circle and rounded
 * transforms. No state is kept between calls, and each request is bound to the context of the
 * target view or the given context. Most helpers wrap the chain in try/catch and drop any
 * exception, so the caller gets no signal. loadFileNoCache, loadResSizedListener, loadResNoCache,
 * loadBitmap, loadUrlCached and loadRounded let exceptions reach the caller. Two methods return
 * RequestOptions for callers to apply themselves, and RoundedCornersTransform draws corners with a
 * shader.
 */
package com.example.android.lib_common.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.example.android.lib_common.R;
import com.example.android.lib_common.utils.StringUtils;

import java.io.File;
import java.security.MessageDigest;

/**
 * 图片加载类型入口，使用Glide实现
 */

public class ImageLoader2 {

    /**
     * The placeholder and the error use the same drawable, so a failed load looks the same as one
     * still in progress. A new instance is built on each call, so a caller can change the result
     * without affecting other callers.
     */
    public static RequestOptions placeholderOptions() {
        return new RequestOptions()
                //配置图片加载出来的样式
                .placeholder(R.drawable.bg_shape_white)
                //配置图片失败的样式
                .error(R.drawable.bg_shape_white);
    }

    /**
     * 加载图片，放置占位图
     * @param imgPath 图片地址
     * @param iv 放置图片的ImageView
     */
    public static void loadWithPlaceholder(Object imgPath, ImageView iv)  {
        try {
            // A null iv throws while its context is read, and the catch discards that exception as
            // well as any from Glide.
            GlideApp.with(iv.getContext()).loadObject(imgPath).placeholder(R.drawable.bg_shape_f5f5f5).error(R.drawable.bg_shape_f5f5f5).into(iv);
        }catch (Exception exception){
        }
    }
    public static void loadWithDefaultIcon(Object imgPath, ImageView iv)  {
        try {
            // Shows the same mipmap while loading and after a failure. loadWithDefaultMipmap below
            // builds an identical chain.
            GlideApp.with(iv.getContext()).loadObject(imgPath).placeholder(R.mipmap.iv_default).error(R.mipmap.iv_default).into(iv);
        }catch (Exception exception){
        }
    }
    public static void loadWithDefaultMipmap(Object imgPath, ImageView iv)  {
        try {
            GlideApp.with(iv.getContext()).loadObject(imgPath).placeholder(R.mipmap.iv_default).error(R.mipmap.iv_default).into(iv);
        }catch (Exception exception){
        }
    }
    public static void loadWithBigDefault(Object imgPath, ImageView iv)  {
        try {
            GlideApp.with(iv.getContext()).loadObject(imgPath).placeholder(R.mipmap.iv_big_default).error(R.mipmap.iv_big_default).into(iv);
        }catch (Exception exception){
        }
    }

    /**
     * 加载普通图片,不放置占位图
     *
     * @param imgPath 图片地址
     * @param iv      放置图片的ImageView
     */
    public static void loadUrl(String imgPath, ImageView iv)  {
        try {
            // asBitmapRequest decodes to a Bitmap, so an animated GIF is shown as a single still
            // frame.
            GlideApp.with(iv.getContext()).asBitmapRequest().loadString(imgPath).into(iv);
        }catch (Exception exception){
        }
    }

    /**
     * 加载File的图片到iv中，不进行缓存
     *
     * @param file 图片地址
     * @param iv   iv
     */
    public static void loadFile(File file, ImageView iv)  {
        try {
            // Skipping both the memory cache and the disk cache makes Glide decode the file again
            // on each call. A file rewritten at the same path therefore shows its new content.
            GlideApp.with(iv.getContext()).loadFile(file).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(iv);
        }catch (Exception exception){
        }
    }
    /**
     * 加载File的图片到iv中，不进行缓存
     *
     * @param file 图片地址
     * @param iv   iv
     */
    public static void loadFileNoCache(File file, ImageView iv) {
        // Same chain as loadFile but without try/catch, so failures while starting the request
        // reach the caller.
        GlideApp.with(iv.getContext()).loadFile(file).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(iv);
    }

    /**
     * 按指定的尺寸加载res中的图片
     *
     * @param resId
     * @param width
     * @param height
     * @param imageView
     */
    public static void loadResSized(int resId, int width, int height, ImageView imageView) {
        try {
            // override fixes the decode size in pixels instead of using the view's measured size,
            // for example 100×100 even in a larger view.
            GlideApp.with(imageView.getContext()).loadResId(resId).override(width, height).into(imageView);
        }catch (Exception exception){
        }
    }

    /**
     * 按指定的尺寸加载网络上的图片
     *
     * @param imgPath   imgPath
     * @param width     width
     * @param height    height
     * @param imageView imageView
     */
    public static void loadUrlSized(String imgPath, int width, int height, ImageView imageView)  {
        try {
            GlideApp.with(imageView.getContext()).loadString(imgPath).override(width, height).into(imageView);
        }catch (Exception exception){
        }
    }

    /**
     * 按指定的尺寸加载网络上的图片
     *
     * @param imgPath
     * @param width
     * @param height
     * @param imageView
     * @param listener
     */
    public static void loadUrlSizedListener(String imgPath, int width, int height, ImageView imageView, RequestListener<Drawable> listener) {
        try {
            // The listener receives the load callbacks. In Glide, returning true from one of them
            // stops Glide from updating the ImageView itself.
            GlideApp.with(imageView.getContext()).loadString(imgPath).override(width, height).transition(DrawableTransitionOptions.withCrossFade()).listener(listener).into(imageView);
        } catch (Exception exception) {
        }
    }

    /**
     * 按指定的尺寸加载res中的图片
     *
     * @param resId
     * @param width
     * @param height
     * @param imageView
     * @param listener
     */
    public static void loadResSizedListener(int resId, int width, int height, ImageView imageView, RequestListener<Drawable> listener) {
        GlideApp.with(imageView.getContext()).loadResId(resId).override(width, height).listener(listener).into(imageView);
    }

    // 按图片原始尺寸加载
    public static void loadResNoCache(int resId, ImageView imageView) {
        // Integer.MIN_VALUE is Glide's Target.SIZE_ORIGINAL, so the resource is decoded at its own
        // dimensions rather than at the view's size.
        GlideApp.with(imageView.getContext()).loadResId(resId).override(Integer.MIN_VALUE).into(imageView);
    }

    public static void loadBitmap(Bitmap bitmap, ImageView imageView) {
        // Glide does not write Bitmap models to the disk cache, so this load only wraps the bitmap
        // for display.
        GlideApp.with(imageView.getContext()).loadBitmap(bitmap).into(imageView);
    }


    /***
     *
     * @param imageUrl  图片地址
     * @param placeholderRes 占位图
     * @param imageView
     */
    public static void loadUrlCached(String imageUrl, int placeholderRes, ImageView imageView) {
        // ALL keeps both the source data and the transformed result on disk. No error drawable is
        // set, so Glide shows placeholderRes on failure as well.
        GlideApp.with(imageView.getContext()).loadString(imageUrl).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(placeholderRes).into(imageView);
    }

    /**
     * 圆角图的占位图选项
     */
    public static RequestOptions roundedPlaceholderOptions() {
        // The corner radius is fixed at 15 pixels, measured on the decoded bitmap rather than on
        // the view.
        return RequestOptions.bitmapTransform(new RoundedCorners(15)).placeholder(R.drawable.bg_shape_white).error(R.drawable.bg_shape_white);
    }

    /**
     * 圆角图
     * @param imgPath 图片索引
     * @param radius 圆角大小
     * @param imgview 图片容器
     */
    public static void loadRounded(Object imgPath, int radius, ImageView imgview) {
        RoundedCorners roundedCorners = new RoundedCorners(radius);
        // CenterCrop runs before RoundedCorners, so the corners are cut on the already cropped
        // bitmap that fills the view. In the reverse order the crop could trim the rounded corners
        // away.
        RequestOptions options = new RequestOptions().transforms(new CenterCrop(), roundedCorners).diskCacheStrategy(DiskCacheStrategy.ALL);
        // apply merges only the fields set in options, so the placeholder and error chained just
        // before it stay in effect.
        GlideApp.with(imgview.getContext()).asBitmapRequest().loadObject(imgPath).placeholder(R.mipmap.iv_default).error(R.mipmap.iv_default).apply(options).into(imgview);
    }

    /**
     * 圆形头像（带默认图）
     *
     * @param context  上下文
     * @param imgPath 图片索引
     * @param imgview   图片容器
     */
    public static void loadCircle(Context context, String imgPath, ImageView imgview){
        // Uses the round launcher icon as the fallback image.
        loadCircleWithError(context,imgPath, R.mipmap.ic_launcher_round,imgview);
    }

    /**
     * 圆形头像
     * @param context
     * @param imgPath
     * @param defImage
     * @param imgview
     */
    private static void loadCircleWithError(Context context, String imgPath, int defImage, ImageView imgview) {
        try {
            if (StringUtils.isEmpty(imgPath)) {
                GlideApp.with(context).loadString(imgPath).placeholder(defImage).diskCacheStrategy(DiskCacheStrategy.ALL).transform(new CircleCrop()).into(imgview);
            } else {
                // CircleCrop centre-crops the image to a square and masks it to a circle.
                GlideApp.with(context).loadString(imgPath).transform(new CircleCrop()).into(imgview);
            }
        }catch (Exception exception){
        }
    }
    public static void loadCircleRes(Context context, int resId, ImageView imgview){
        try{
            GlideApp.with(context).loadResId(resId).transform(new CircleCrop()).into(imgview);
        }catch (Exception exception){
        }
    }


    //自定义圆角
    public static class RoundedCornersTransform extends BitmapTransformation {
        /**
         * Corner radius in bitmap pixels. It is 4 when the public no-argument constructor is used.
         */
        private float radius;
        public RoundedCornersTransform() {
            this(4);
        }

        RoundedCornersTransform(int radius) {
            this.radius = (float) radius;
        }

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            // outWidth and outHeight are ignored, so the result always has the source bitmap's
            // size.
            return roundCorners(pool, toTransform);
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

        }

        private  Bitmap roundCorners(@NonNull BitmapPool pool,
                                                 @NonNull Bitmap source) {
            if (source == null) return null;
            // ARGB_8888 gives the bitmap an alpha channel, so the corners outside the rounded
            // rectangle stay transparent. A new bitmap is created when the pool returns none.
            Bitmap bitmap = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            if (bitmap == null) {
                bitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            // With CLAMP tiling and a rectangle equal to the source size, the shader maps source
            // pixels one to one. Only the corner arcs end up unpainted.
            BitmapShader shader = new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
            paint.setShader(shader);
            paint.setAntiAlias(true);
            RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
            canvas.drawRoundRect(rectF, radius, radius, paint);
            return bitmap;
        }
    }

    /**
     * 圆形图
     * @param context
     * @param resId
     * @param borderSize
     * @param borderColor
     * @param imgview
     */
    public static void loadCircleTransform(Context context, Integer resId, ImageView imgview, int borderSize, int borderColor) {
        try{
            // Any exception thrown while building or starting the request is caught and discarded.
            GlideApp.with(context)
                    .loadResId(resId)
                    .transform(new GlideCircleTransform(context,borderSize, borderColor))
                    .into(imgview);
        }catch (Exception exception){
        }

    }
}
