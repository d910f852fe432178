/*
 * Holds four boolean flags read from JSON: two about health records, plus the allow_add and
 * allow_edit permission flags that the other profile sections in this package also carry.
 */
package com.example.android.lib_common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HealthCheckInfo implements Serializable {

    /**
     * A missing key leaves the flag false, the Java default. That means an absent key and an
     * explicit false look the same here.
     */
    @SerializedName("health_document")
    private boolean health_document;

    @SerializedName("medical_examination")
    private boolean medical_examination;

    @SerializedName("allow_add")
    private boolean allow_add;

    @SerializedName("allow_edit")
    private boolean allow_edit;

    public boolean getHealthDocument() {
        return health_document;
    }

    public void setHealthDocument(boolean health_document) {
        this.health_document = health_document;
    }

    public boolean getMedicalExamination() {
        return medical_examination;
    }

    public void setMedicalExamination(boolean medical_examination) {
        this.medical_examination = medical_examination;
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
