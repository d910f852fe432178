/*
 * Carries a list of certificate entries with two permission flags, all read from the JSON keys
 * given by @SerializedName. The nested Certificate type is static, so it can be created without an
 * outer CertificateSettings. Each Certificate has an int id, a name and a boolean image flag.
 */
package com.example.android.lib_common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CertificateSettings implements Serializable {

    /**
     * The JSON key is the singular "certificate" while the field name is plural. A missing key
     * leaves the list null rather than empty.
     */
    @SerializedName("certificate")
    private List<Certificate> certificates;

    @SerializedName("allow_add")
    private boolean allow_add;

    @SerializedName("allow_edit")
    private boolean allow_edit;

    public List<Certificate> getCertificates() {
        return certificates;
    }

    public void setCertificates(List<Certificate> certificates) {
        this.certificates = certificates;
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

    public static class Certificate implements Serializable {

        @SerializedName("id")
        private int id;

        /**
         * This is a boolean, not an image address: it records only true or false under this key.
         */
        @SerializedName("certificate_img")
        private boolean certificate_img;

        @SerializedName("certificate_name")
        private String certificate_name;

        /**
         * The argument order is id, name, image flag, which differs from the field order of id,
         * image flag, name. For example, new Certificate(1, "A", true) sets the name to "A" and
         * the flag to true.
         */
        public Certificate(int id, String certificate_name, boolean certificate_img) {
            this.id = id;
            this.certificate_img = certificate_img;
            this.certificate_name = certificate_name;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public boolean getCertificateImg() {
            return certificate_img;
        }

        public void setCertificateImg(boolean certificate_img) {
            this.certificate_img = certificate_img;
        }

        public String getCertificateName() {
            return certificate_name;
        }

        public void setCertificateName(String certificate_name) {
            this.certificate_name = certificate_name;
        }
    }
}
