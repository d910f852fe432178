// Stand-in for Matisse 0.5 (com.zhihu.android:matisse, cannot be had here): the image MIME types
// the picker offers, each with its file extensions.
package com.zhihu.matisse;

import android.content.ContentResolver;
import android.net.Uri;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public enum MimeType {
    JPEG("image/jpeg", "jpg", "jpeg"),
    PNG("image/png", "png"),
    GIF("image/gif", "gif"),
    BMP("image/x-ms-bmp", "bmp"),
    WEBP("image/webp", "webp");

    private final String mMimeTypeName;
    private final Set<String> mExtensions;

    MimeType(String mimeTypeName, String... extensions) {
        mMimeTypeName = mimeTypeName;
        mExtensions = new HashSet<>(Arrays.asList(extensions));
    }

    public static Set<MimeType> ofImage() {
        return EnumSet.of(JPEG, PNG, GIF, BMP, WEBP);
    }

    @Override
    public String toString() {
        return mMimeTypeName;
    }

    /** True when the content's type, or its path's extension, is this type. */
    public boolean checkType(ContentResolver resolver, Uri uri) {
        if (uri == null) return false;
        if (mMimeTypeName.equals(resolver.getType(uri))) return true;
        String path = uri.getPath();
        if (path == null) return false;
        path = path.toLowerCase(Locale.US);
        for (String extension : mExtensions) {
            if (path.endsWith("." + extension)) return true;
        }
        return false;
    }
}
