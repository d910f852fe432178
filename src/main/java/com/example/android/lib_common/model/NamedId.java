/*
 * Holds an int id and a String name from JSON. A missing id reads as 0 and a missing name as null,
 * so an id of 0 cannot be told apart from an absent one.
 */
package com.example.android.lib_common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NamedId implements Serializable {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
