package com.example.android.lib_common.model;

import java.io.Serializable;

/**
 * A goods item offered in a gift bag: name, spec text, price text and picture, and whether the
 * user picked it.
 */
public class ServiceItem implements Serializable {
    private String name;
    private String desc;
    private String money;
    private String img;
    private boolean choose;

    public ServiceItem(String name, String desc, String money, String img) {
        this.name = name;
        this.desc = desc;
        this.money = money;
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getMoney() {
        return money;
    }

    public String getImg() {
        return img;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
