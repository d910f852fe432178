package com.example.android.lib_common.model;

/**
 * A label and its value, one row of the resume's basic info.
 */
public class InfoPair {

    private String infoKey;
    private String infoValue;

    public InfoPair(String infoKey, String infoValue) {
        this.infoKey = infoKey;
        this.infoValue = infoValue;
    }

    public String getInfoKey() {
        return infoKey;
    }

    public String getInfoValue() {
        return infoValue;
    }

    public void setInfoValue(String infoValue) {
        this.infoValue = infoValue;
    }
}
