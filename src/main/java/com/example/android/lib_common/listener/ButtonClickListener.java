package com.example.android.lib_common.listener;

import android.view.View;

/**
 * Taps on the left and right buttons of a two-button dialog.
 */
public interface ButtonClickListener {
    void onLeftClick(View view);

    void onRightClick(View view);
}
