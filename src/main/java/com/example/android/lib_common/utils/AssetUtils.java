/*
 * Reads a whole asset into memory and decodes it as UTF-8.
 */
package com.example.android.lib_common.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * 读取 assets 下的文件
 */
public class AssetUtils {

    /**
     * 以 UTF-8 读出 assets 中的文件，读不到时返回 ""
     */
    public static String readAssetFile(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // The loop ends when read returns -1 at the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            // Decoding the full byte array at once keeps intact any multi-byte UTF-8 character
            // that spans two 4096-byte chunks.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }
}
