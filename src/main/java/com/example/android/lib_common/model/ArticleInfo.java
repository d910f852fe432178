/*
 * Holds one article record as plain String fields, filled from a JSON object whose keys match each
 * @SerializedName. The getters and setters only read and write those fields, with no checks or
 * conversion. Implementing Serializable lets a whole instance go through Java serialization, for
 * example into an Android Bundle.
 */
package com.example.android.lib_common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ArticleInfo implements Serializable {

    /**
     * A key missing from the JSON leaves its field null, because every field here is a String.
     */
    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("url")
    private String url;

    @SerializedName("source")
    private String source;

    @SerializedName("firstImg")
    private String firstImg;

    @SerializedName("mark")
    private String mark;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getFirstImg() {
        return firstImg;
    }

    public void setFirstImg(String firstImg) {
        this.firstImg = firstImg;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    /**
     * getUrl comes after the other accessors but reads the url field declared third; member order
     * has no effect on mapping.
     */
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
