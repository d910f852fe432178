/*
 * Holds a worker's summary read from the JSON keys in each @SerializedName: an avatar string, a
 * count of served families, self-evaluation text, an experience id, and the add and edit
 * permission flags. The accessors just read and write these fields with no checks.
 */
package com.example.android.lib_common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WorkerProfile implements Serializable {

    /**
     * Kept as a raw String; nothing here checks its form.
     */
    @SerializedName("avatar")
    private String avatar;

    /**
     * A missing count reads as 0, and the setter accepts negative values without a check.
     */
    @SerializedName("service_family_num")
    private int service_family_num;

    @SerializedName("self_evaluation")
    private String self_evaluation;

    /**
     * An int id; this class does not resolve it to a label, and a missing key reads as 0.
     */
    @SerializedName("experience_id")
    private int experience_id;

    @SerializedName("allow_add")
    private boolean allow_add;

    @SerializedName("allow_edit")
    private boolean allow_edit;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSelfEvaluation() {
        return self_evaluation;
    }

    public void setSelfEvaluation(String self_evaluation) {
        this.self_evaluation = self_evaluation;
    }

    public int getExperienceId() {
        return experience_id;
    }

    public void setExperienceId(int experience_id) {
        this.experience_id = experience_id;
    }

    public int getServiceFamilyNum() {
        return service_family_num;
    }

    public void setServiceFamilyNum(int service_family_num) {
        this.service_family_num = service_family_num;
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
