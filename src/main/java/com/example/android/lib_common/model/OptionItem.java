package com.example.android.lib_common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One option of a survey question or of a choice list: its id, the text shown, and whether it is
 * chosen.
 */
public class OptionItem implements Serializable {

    @SerializedName("id")
    private int id;

    @SerializedName("value")
    private String value;

    private boolean choose;

    public OptionItem(int id, String value) {
        this.id = id;
        this.value = value;
    }

    public int getId() {
        return id;
    }

    public String getValue() {
        return value;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
