/*
 * Holds a person's base information record and two permission flags, read from JSON keys through
 * @SerializedName. BaseInfo is an inner (non-static) class, so each BaseInfo is tied to an
 * enclosing PersonProfile. Code outside must create it through such an instance, for example
 * profile.new BaseInfo().
 */
package com.example.android.lib_common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PersonProfile implements Serializable {

    /**
     * Null until set. getBaseInfo returns it as is, so callers must check for null before reading
     * its fields.
     */
    @SerializedName("base_info")
    private BaseInfo base_info;

    @SerializedName("allow_add")
    private boolean allow_add;

    @SerializedName("allow_edit")
    private boolean allow_edit;

    public BaseInfo getBaseInfo() {
        return base_info;
    }

    public void setBaseInfo(BaseInfo base_info) {
        this.base_info = base_info;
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

    public class BaseInfo implements Serializable {

        @SerializedName("actual_name")
        private String actual_name;

        /**
         * Stored as a boolean; this class does not fix which value stands for which gender.
         */
        @SerializedName("gender")
        private boolean gender;

        @SerializedName("nationality")
        private String nationality;

        /**
         * Kept as raw text; no date parsing or format check happens here.
         */
        @SerializedName("birth")
        private String birth;

        @SerializedName("birthplace")
        private String birthplace;

        /**
         * zodiac and constellation are int codes. This class neither maps them to names nor bounds
         * their range, and a missing key reads as 0.
         */
        @SerializedName("zodiac")
        private int zodiac;

        @SerializedName("constellation")
        private int constellation;

        /**
         * Stored as a String, so leading zeros and a plus sign are kept.
         */
        @SerializedName("phone")
        private String phone;

        public String getActualName() {
            return actual_name;
        }

        public void setActualName(String actual_name) {
            this.actual_name = actual_name;
        }

        public boolean getGender() {
            return gender;
        }

        public void setGender(boolean gender) {
            this.gender = gender;
        }

        public String getNationality() {
            return nationality;
        }

        public void setNationality(String nationality) {
            this.nationality = nationality;
        }

        public String getBirth() {
            return birth;
        }

        public void setBirth(String birth) {
            this.birth = birth;
        }

        public String getBirthplace() {
            return birthplace;
        }

        public void setBirthplace(String birthplace) {
            this.birthplace = birthplace;
        }

        public int getZodiac() {
            return zodiac;
        }

        public void setZodiac(int zodiac) {
            this.zodiac = zodiac;
        }

        public int getConstellation() {
            return constellation;
        }

        public void setConstellation(int constellation) {
            this.constellation = constellation;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
