package com.example.android.lib_common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One option of a survey question: the text shown, the id sent back, and whether it is chosen.
 */
public class OptionItem implements Serializable {

    @SerializedName("name")
    private String name;

    @SerializedName("value")
    private int value;

    private boolean choose;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
