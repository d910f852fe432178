/*
 * Plain holder for one menu entry: an optional key, a drawable resource id for the icon (0 by
 * default) and the text the adapter shows. The adapter reads only the icon and the text.
 */
package com.example.android.lib_common.widget.popup;

public class PopupMenuItem {
    private String key;
    private int icon;
    private String text;

    public PopupMenuItem() {
    }

    public PopupMenuItem(String text) {
        this.text = text;
    }

    public PopupMenuItem(int icon, String text) {
        this.icon = icon;
        this.text = text;
    }

    public PopupMenuItem(String key, int icon, String text) {
        this.key = key;
        this.icon = icon;
        this.text = text;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

}
