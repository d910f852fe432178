/*
 * Holds two ints read from JSON: a count under "number" and a value under "proportion". Both are
 * whole numbers, so 12.5 cannot be held, and missing keys read as 0.
 */
package com.example.android.lib_common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RatioInfo implements Serializable {

    @SerializedName("number")
    private int number;

    @SerializedName("proportion")
    private int proportion;

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getProportion() {
        return proportion;
    }

    public void setProportion(int proportion) {
        this.proportion = proportion;
    }
}
