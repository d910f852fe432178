/*
 * Reads whole files into memory as bytes, as Base64 text without line breaks, or as a string in a
 * named charset.
 */
package com.example.android.lib_common.utils;

import android.util.Base64;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;

/**
 * 文件读写
 */
public class FileUtils {

    public static byte[] toBytes(File file) throws IOException {
        return Files.readAllBytes(file.toPath());
    }

    public static String encodeToBase64(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    /**
     * 以 charsetName 读出整个文件，读不到时返回 ""
     */
    public static String readFile(File file, String charsetName) {
        // Only an IOException gives ""; an unknown or invalid charset name throws an unchecked
        // exception from Charset.forName.
        try {
            return new String(toBytes(file), Charset.forName(charsetName));
        } catch (IOException e) {
            return "";
        }
    }
}
