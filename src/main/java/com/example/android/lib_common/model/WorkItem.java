package com.example.android.lib_common.model;

/**
 * One work type as a picture to choose: its picture, the picture shown when chosen, its id and
 * name, and whether it is chosen.
 */
public class WorkItem {

    private int workBg;
    private int workBgd;
    private int workID;
    private String workName;
    private boolean choose;

    public WorkItem(int workBg, int workID) {
        this.workBg = workBg;
        this.workID = workID;
    }

    public WorkItem(int workBg, int workBgd, int workID, String workName) {
        this.workBg = workBg;
        this.workBgd = workBgd;
        this.workID = workID;
        this.workName = workName;
    }

    public int getWorkBg() {
        return workBg;
    }

    public int getWorkBgd() {
        return workBgd;
    }

    public int getWorkID() {
        return workID;
    }

    public String getWorkName() {
        return workName;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
