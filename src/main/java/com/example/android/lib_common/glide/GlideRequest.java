/*
 * RequestBuilder subclass for this module: loadString and loadObject call the superclass load
 * overloads and cast the returned builder back, so chained calls keep the GlideRequest type.
 */
package com.example.android.lib_common.glide;

import android.content.Context;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/**
 * GlideRequests 建立的请求
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> {

    /**
     * Package-private; it takes the same four arguments as RequestBuilder.
     */
    GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager,
                 @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @NonNull
    @CheckResult
    @SuppressWarnings("unchecked")
    public GlideRequest<TranscodeType> loadString(@Nullable String string) {
        // Calls the String overload of load; a null string is allowed by the annotation and is
        // passed on unchanged.
        return (GlideRequest<TranscodeType>) super.load(string);
    }

    @NonNull
    @CheckResult
    @SuppressWarnings("unchecked")
    public GlideRequest<TranscodeType> loadObject(@Nullable Object model) {
        return (GlideRequest<TranscodeType>) super.load(model);
    }
}
