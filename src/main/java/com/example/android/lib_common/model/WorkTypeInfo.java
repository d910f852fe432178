/*
 * Holds one int work type code and the add and edit permission flags, read from JSON.
 */
package com.example.android.lib_common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WorkTypeInfo implements Serializable {

    /**
     * The code is not range-checked here. A missing key reads as 0, which cannot be told apart
     * from a real 0.
     */
    @SerializedName("work_type")
    private int work_type;

    @SerializedName("allow_add")
    private boolean allow_add;

    @SerializedName("allow_edit")
    private boolean allow_edit;

    public int getWorkType() {
        return work_type;
    }

    public void setWorkType(int work_type) {
        this.work_type = work_type;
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
}
