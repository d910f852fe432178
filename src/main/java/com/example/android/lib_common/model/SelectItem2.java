/*
 * Holds a name, an optional label and a selected flag; only the flag can change after
 * construction, and it starts false.
 */
package com.example.android.lib_common.model;

import java.io.Serializable;

/**
 * A selectable name with an optional label.
 */
public class SelectItem2 implements Serializable {
    private String name;
    private String label;
    private boolean selected;

    /**
     * Leaves label null, so callers showing it must handle null.
     */
    public SelectItem2(String name) {
        this.name = name;
    }

    public SelectItem2(String name, String label) {
        this.name = name;
        this.label = label;
    }

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
