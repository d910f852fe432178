package com.example.android.lib_common.data;

import com.example.android.lib_common.base.AppConfig;

/**
 * The sample picture the fixed lists (banners, gift bags, comments, my courses) show; the backend
 * serves it.
 */
public class UserInfoHolder {

    private static final String IMAGE_PATH = "/static/sample.png";

    public static String getImageUrl() {
        return AppConfig.baseUrl + IMAGE_PATH;
    }
}
