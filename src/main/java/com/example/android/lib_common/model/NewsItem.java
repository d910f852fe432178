/*
 * Gson model of one news row that maps snake_case keys to camelCase fields through
 * @SerializedName; it has only getters, so after parsing it is only read.
 */
package com.example.android.lib_common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One row of the news list (toutiao/index).
 */
public class NewsItem implements Serializable {

    @SerializedName("title")
    private String title;

    @SerializedName("author_name")
    private String authorName;

    @SerializedName("category")
    private String category;

    /**
     * The date stays the text the answer sends; nothing here parses it.
     */
    @SerializedName("date")
    private String date;

    @SerializedName("url")
    private String url;

    /**
     * Up to three thumbnail URLs, under thumbnail_pic_s, thumbnail_pic_s02 and thumbnail_pic_s03;
     * each is null when its key is absent.
     */
    @SerializedName("thumbnail_pic_s")
    private String thumbnailPicS;

    @SerializedName("thumbnail_pic_s02")
    private String thumbnailPicS02;

    @SerializedName("thumbnail_pic_s03")
    private String thumbnailPicS03;

    public String getTitle() {
        return title;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getCategory() {
        return category;
    }

    public String getDate() {
        return date;
    }

    public String getUrl() {
        return url;
    }

    public String getThumbnailPicS() {
        return thumbnailPicS;
    }

    public String getThumbnailPicS02() {
        return thumbnailPicS02;
    }

    public String getThumbnailPicS03() {
        return thumbnailPicS03;
    }
}
