/*
 * Bundles two lists of id-and-name entries, one under master_skills and one under service_content,
 * with two permission flags. Skill and ServiceItem have the same shape but are separate types, so
 * a list of one cannot be passed where the other is expected. Both are inner (non-static) classes,
 * so each instance holds a reference to an enclosing SkillsAndServices and must be created through
 * one.
 */
package com.example.android.lib_common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SkillsAndServices implements Serializable {

    /**
     * Null when the key is absent. The getter returns the list itself, so edits made through it
     * change this object.
     */
    @SerializedName("master_skills")
    private List<Skill> master_skills;

    /**
     * Like master_skills, this is null rather than empty when the key is missing; callers must
     * check it before iterating.
     */
    @SerializedName("service_content")
    private List<ServiceItem> service_content;

    @SerializedName("allow_add")
    private boolean allow_add;

    @SerializedName("allow_edit")
    private boolean allow_edit;

    public List<Skill> getMasterSkills() {
        return master_skills;
    }

    public void setMasterSkills(List<Skill> master_skills) {
        this.master_skills = master_skills;
    }

    public List<ServiceItem> getServiceContent() {
        return service_content;
    }

    public void setServiceContent(List<ServiceItem> service_content) {
        this.service_content = service_content;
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

    public class Skill implements Serializable {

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

    public class ServiceItem implements Serializable {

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
}
