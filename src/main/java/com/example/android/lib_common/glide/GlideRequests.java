/*
 * Extends Glide's RequestManager so that every builder it hands out is a GlideRequest and every
 * option set it stores is a GlideOptions. Each public RequestManager entry point (as, asBitmap,
 * load and the rest) is overridden to forward to a typed twin such as asBitmapRequest or
 * loadString. That twin calls the superclass method and casts the result. The casts hold because
 * RequestManager builds its builders through as(Class), which this class redirects to
 * createRequest. setRequestOptions wraps any plain RequestOptions, so the stored defaults keep the
 * GlideOptions type.
 */
package com.example.android.lib_common.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

public class GlideRequests extends RequestManager {

    // 以下重写让RequestManager的方法都返回GlideRequest
    @Override
    @NonNull
    public RequestManager applyDefaultRequestOptions(@NonNull RequestOptions options) {
        // Forwards to applyDefaults, which merges the options into the current defaults rather
        // than replacing them.
        return applyDefaults(options);
    }

    @Override
    @CheckResult
    @NonNull
    public <ResourceType> RequestBuilder<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        // This is the single place where new builders are made. The superclass's asBitmap,
        // asDrawable, asGif, asFile and downloadOnly all call as(Class), so routing it here makes
        // each of them produce a GlideRequest.
        return createRequest(resourceClass);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder<Bitmap> asBitmap() {
        return asBitmapRequest();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder<Drawable> asDrawable() {
        return asDrawableRequest();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder<File> asFile() {
        return asFileRequest();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder<GifDrawable> asGif() {
        return asGifRequest();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder<File> download(@Nullable Object model) {
        // The superclass builds this as downloadOnly() followed by load(model), so the builder
        // still comes from createRequest.
        return downloadRequest(model);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder<File> downloadOnly() {
        return downloadOnlyRequest();
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder<Drawable> load(@Nullable Bitmap bitmap) {
        return loadBitmap(bitmap);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder<Drawable> load(@Nullable Drawable drawable) {
        return loadDrawable(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder<Drawable> load(@Nullable Uri uri) {
        return loadUri(uri);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder<Drawable> load(@Nullable File file) {
        return loadFile(file);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder<Drawable> load(@DrawableRes @RawRes @Nullable Integer resourceId) {
        return loadResId(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder<Drawable> load(@Nullable Object model) {
        return loadObject(model);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder<Drawable> load(@Nullable String string) {
        return loadString(string);
    }

    @Override
    @Deprecated
    @CheckResult
    public RequestBuilder<Drawable> load(@Nullable URL url) {
        return loadUrl(url);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder<Drawable> load(@Nullable byte[] model) {
        return loadBytes(model);
    }

    @Override
    @NonNull
    public RequestManager setDefaultRequestOptions(@NonNull RequestOptions options) {
        // Replaces the defaults instead of merging them. The new object passes through
        // setRequestOptions below and so is stored as a GlideOptions.
        return setDefaults(options);
    }

    public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        // Glide's RequestManager constructor applies Glide's default options through
        // setRequestOptions, so the override at the end of this class already runs during
        // construction.
        super(glide, lifecycle, treeNode, context);
    }
    /**
     * 创建请求通用的Request
     * @param transcodeClass : 最终需要返回的资源类型
     */
    @CheckResult
    @NonNull
    public <ResourceType> GlideRequest<ResourceType> createRequest(@NonNull Class<ResourceType> transcodeClass) {
        // glide and context are fields inherited from RequestManager. transcodeClass is the type
        // the finished request delivers, for example Bitmap.class when reached from asBitmap.
        return new GlideRequest<>(glide, this, transcodeClass, context);
    }
    @NonNull
    public GlideRequests applyDefaults(@NonNull RequestOptions options) {
        // The superclass returns this same manager, so the downcast to GlideRequests cannot fail.
        // The same holds for setDefaults.
        return (GlideRequests) super.applyDefaultRequestOptions(options);
    }

    @NonNull
    public GlideRequests setDefaults(@NonNull RequestOptions options) {
        return (GlideRequests) super.setDefaultRequestOptions(options);
    }

    @NonNull
    @CheckResult
    public GlideRequest<Bitmap> asBitmapRequest() {
        // super.asBitmap() calls the overridden as(Bitmap.class), so the object is already a
        // GlideRequest and the cast only restores the static type.
        return (GlideRequest<Bitmap>) super.asBitmap();
    }

    @NonNull
    @CheckResult
    public GlideRequest<GifDrawable> asGifRequest() {
        return (GlideRequest<GifDrawable>) super.asGif();
    }

    @CheckResult
    @NonNull
    public GlideRequest<Drawable> asDrawableRequest() {
        return (GlideRequest<Drawable>) super.asDrawable();
    }

    @CheckResult
    @NonNull
    public GlideRequest<Drawable> loadBitmap(@Nullable Bitmap bitmap) {
        // super.load(bitmap) first calls asDrawable(), which goes through as(Drawable.class). That
        // is why the cast to GlideRequest<Drawable> holds for every load variant below.
        return (GlideRequest<Drawable>) super.load(bitmap);
    }

    @CheckResult
    @NonNull
    public GlideRequest<Drawable> loadDrawable(@Nullable Drawable drawable) {
        return (GlideRequest<Drawable>) super.load(drawable);
    }

    @CheckResult
    @NonNull
    public GlideRequest<Drawable> loadString(@Nullable String string) {
        return (GlideRequest<Drawable>) super.load(string);
    }

    @CheckResult
    @NonNull
    public GlideRequest<Drawable> loadUri(@Nullable Uri uri) {
        return (GlideRequest<Drawable>) super.load(uri);
    }

    @CheckResult
    @NonNull
    public GlideRequest<Drawable> loadFile(@Nullable File file) {
        return (GlideRequest<Drawable>) super.load(file);
    }

    @SuppressWarnings("unchecked")
    @CheckResult
    @NonNull
    public GlideRequest<Drawable> loadResId(@DrawableRes @RawRes @Nullable Integer resourceId) {
        return (GlideRequest<Drawable>) super.load(resourceId);
    }

    @SuppressWarnings("unchecked")
    @Deprecated
    @CheckResult
    public GlideRequest<Drawable> loadUrl(@Nullable URL url) {
        return (GlideRequest<Drawable>) super.load(url);
    }

    @CheckResult
    @NonNull
    public GlideRequest<Drawable> loadBytes(@Nullable byte[] model) {
        return (GlideRequest<Drawable>) super.load(model);
    }

    @CheckResult
    @NonNull
    public GlideRequest<Drawable> loadObject(@Nullable Object model) {
        return (GlideRequest<Drawable>) super.load(model);
    }

    @CheckResult
    @NonNull
    public GlideRequest<File> downloadOnlyRequest() {
        // File builders are also created through as(File.class), so these casts hold in the same
        // way.
        return (GlideRequest<File>) super.downloadOnly();
    }

    @CheckResult
    @NonNull
    public GlideRequest<File> downloadRequest(@Nullable Object model) {
        return (GlideRequest<File>) super.download(model);
    }

    @CheckResult
    @NonNull
    public GlideRequest<File> asFileRequest() {
        return (GlideRequest<File>) super.asFile();
    }

    /**
     * 确保设置的配置为GlideOptions类型
     * @param requestOptions 请求配置
     */
    @Override
    protected void setRequestOptions(@NonNull RequestOptions requestOptions) {
        // An instance that is already a GlideOptions is stored as it is, with no copy.
        if (requestOptions instanceof GlideOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            // Example: a plain RequestOptions that carries a placeholder is copied onto a new
            // GlideOptions, which keeps that placeholder. After this branch the stored defaults
            // are a GlideOptions in both cases.
            super.setRequestOptions(new GlideOptions().apply(requestOptions));
        }
    }
}
