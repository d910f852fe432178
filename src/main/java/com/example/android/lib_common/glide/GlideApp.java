/*
 * A private constructor and a single static entry that casts Glide's RequestManager for the
 * context to GlideRequests.
 */
package com.example.android.lib_common.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

/**
 * Glide 入口：返回本模块的 GlideRequests，请求跟随 context 的生命周期
 */
public final class GlideApp {
    private GlideApp() {
    }

    @NonNull
    public static GlideRequests with(@NonNull Context context) {
        return (GlideRequests) Glide.with(context);
    }
}
