/*
 * Holds a list of work images, each an id with a location string, plus the add and edit permission
 * flags, all mapped from JSON by @SerializedName. WorkImage is an inner (non-static) class, so
 * each instance is bound to an enclosing WorkImages and must be created through one.
 */
package com.example.android.lib_common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class WorkImages implements Serializable {

    /**
     * A missing key leaves the list null rather than empty, so callers need a null check before
     * iterating. The getter returns the list itself.
     */
    @SerializedName("workimages")
    private List<WorkImage> workimages;

    @SerializedName("allow_add")
    private boolean allow_add;

    @SerializedName("allow_edit")
    private boolean allow_edit;

    public List<WorkImage> getWorkimages() {
        return workimages;
    }

    public void setWorkimages(List<WorkImage> workimages) {
        this.workimages = workimages;
    }

    public boolean getAllowAdd() {
        return allow_add;
    }

    public void setAllowAdd(boolean allow_add) {
        this.allow_add = allow_add;
    }

    public boolean getAllowEdit() {
        return allow_edit;
    }

    public void setAllowEdit(boolean allow_edit) {
        this.allow_edit = allow_edit;
    }

    public class WorkImage implements Serializable {
        @SerializedName("id")
        private int id;

        @SerializedName("location")
        private String location;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }
    }
}
