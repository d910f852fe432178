package com.example.android.lib_common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One survey question: its title, whether it takes several choices (1) or one (0), and its options;
 * as an item of a list (tags, chosen skills) its id and name.
 */
public class QuestionItem implements Serializable {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("title")
    private String title;

    @SerializedName("choices")
    private int choices;

    @SerializedName("content")
    private List<OptionItem> contentList;

    public QuestionItem(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public int getChoices() {
        return choices;
    }

    public List<OptionItem> getContentList() {
        return contentList;
    }
}
