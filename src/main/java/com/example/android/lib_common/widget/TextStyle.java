/*
 * Mutable holder for text appearance: alignment, size, bold flag, a suffix defaulting to "%" and a
 * text colour defaulting to black. It only stores values for whoever reads them.
 */
package com.example.android.lib_common.widget;

import android.graphics.Color;
import android.graphics.Paint;

/**
 * 文本属性
 */
public class TextStyle {

    /** 文本对齐方式 */
    private Paint.Align align;
    /** 文本大小 */
    private float size;
    /** 是否加粗 */
    private boolean bold;
    /** SUFFIX */
    private String suffix = "%";

    /** TEXTCOLOR */
    private int textColor = Color.BLACK;

    /**
     * Leaves align null, size 0 and bold false; suffix and colour keep their defaults.
     */
    public TextStyle() {
    }

    /**
     * Sets only alignment, size and boldness; suffix stays "%" and colour stays black.
     */
    public TextStyle(Paint.Align  align, float size, boolean bold) {
        this.align = align;
        this.size = size;
        this.bold = bold;
    }

    public Paint.Align getAlign() {
        return align;
    }

    public void setAlign(Paint.Align align) {
        this.align = align;
    }

    public float getSize() {
        return size;
    }

    public void setSize(float size) {
        this.size = size;
    }

    public boolean isBold() {
        return bold;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }
}
