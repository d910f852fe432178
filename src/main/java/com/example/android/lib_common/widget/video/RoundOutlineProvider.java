/*
 * Gives a view a rounded-rectangle outline with a fixed corner radius. The rectangle is the view's
 * own bounds in local coordinates, from (0, 0) to its width and height.
 */
package com.example.android.lib_common.widget.video;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

public class RoundOutlineProvider extends ViewOutlineProvider {
    private float radius;

    public RoundOutlineProvider(float radius){
        this.radius = radius;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        Rect selfRect = new Rect(0, 0, view.getWidth(), view.getHeight());
        outline.setRoundRect(selfRect, radius);
    }
}
