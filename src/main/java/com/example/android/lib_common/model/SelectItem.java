package com.example.android.lib_common.model;

import java.io.Serializable;

/**
 * Selection state lives on each item; nothing here stops several items in one list being chosen at
 * once.
 */
public class SelectItem implements Serializable {

    private boolean isChoose;
    private String name;
    private String desc;
    private String type;
    private String img;   //被选项的图片

    /**
     * Accessors name the property choose while the field is isChoose.
     */
    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
