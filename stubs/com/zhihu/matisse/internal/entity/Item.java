// Stand-in for Matisse 0.5 (com.zhihu.android:matisse, cannot be had here): one media row of the
// picker (MediaStore id, MIME type, content URI, size in bytes, duration).
package com.zhihu.matisse.internal.entity;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class Item {
    public final long id;
    public final String mimeType;
    public final Uri uri;
    public final long size;
    public final long duration;

    private Item(long id, String mimeType, long size, long duration) {
        this.id = id;
        this.mimeType = mimeType;
        // Videos get the Files URI here, not Matisse's MediaStore.Video URI.
        Uri contentUri = mimeType != null && mimeType.startsWith("image")
                ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Files.getContentUri("external");
        this.uri = ContentUris.withAppendedId(contentUri, id);
        this.size = size;
        this.duration = duration;
    }

    public static Item valueOf(Cursor cursor) {
        // Duration is always 0 here; Matisse reads the duration column.
        return new Item(cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns._ID)),
                cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE)),
                cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns.SIZE)),
                0);
    }

    public Uri getContentUri() {
        return uri;
    }
}
