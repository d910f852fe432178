/*
 * Serializable wrapper around one image URL string, set once in the constructor and read through
 * its only getter.
 */
package com.example.android.lib_common.model;

import java.io.Serializable;

/**
 * One picture by its URL.
 */
public class ImageHolder implements Serializable {
    private String img;

    public ImageHolder(String img) {
        this.img = img;
    }

    public String getImg() {
        return img;
    }
}
