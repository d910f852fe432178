/*
 * Shared numeric and text constants for the widgets. COLOR_PRIMARY holds a colour resource ID, so
 * it must be resolved through resources before use as a colour.
 */
package com.example.android.lib_common.widget;

import com.example.android.lib_common.R;

/**
 * 常量定义
 */
public interface WidgetConstants {
    float SCALE_DEFAULT = 1.0f;
    float SCALE_NONE = 0.0f;
    int ANGLE_OFFSET = -300;
    int ANGLE_FULL = 360;
    int ANGLE_SWEEP = 360;
    int DURATION_MS = 800;
    String EMPTY_TEXT = "";
    int PADDING_DP = 16;
    int COLOR_PRIMARY = R.color.color_ff23c653;
}
