/*
 * Holds one banner entry: an int id and a String value, plus a url, an image url and an int jump
 * code that only setters fill. The two-argument constructor sets only id and value; the empty one
 * leaves every field at its default (null or 0).
 */
package com.example.android.lib_common.model;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public class BannerItem implements Serializable {

    public BannerItem(int id, String value) {
        this.id = id;
        this.value = value;
    }

    public BannerItem() {}

    private String url;

    private int id;

    private String value;

    /**
     * The accessors call this ImgUrl, but the field itself keeps the underscore name, and that
     * name is what reflection-based mapping sees.
     */
    private String img_url;

    private int jump_func;

    /**
     * Prints only id and value, so banners that differ only in url, img_url or jump_func print the
     * same; for example, id 3 and value "a" give {id:3, value:'a'}.
     */
    @Override
    @NotNull
    public String toString() {
        return "{" +
                "id:" + id +
                ", value:'" + value + '\'' +
                '}';
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getImgUrl() {
        return img_url;
    }

    public void setImgUrl(String imgUrl) {
        this.img_url = imgUrl;
    }

    public int getJumpFunc() {
        return jump_func;
    }

    public void setJumpFunc(int jumpFunc) {
        this.jump_func = jumpFunc;
    }
}
