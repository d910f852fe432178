package com.example.android.lib_common.glide;

import com.bumptech.glide.request.RequestOptions;

/**
 * GlideRequests 保存的默认请求配置
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
