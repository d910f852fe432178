/*
 * A VideoView that sizes itself from the space its parent offers instead of from the video's own
 * dimensions, so playback fills the allotted box rather than keeping the clip's aspect ratio.
 */
package com.example.android.lib_common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class CustomVideoView extends VideoView {
    public CustomVideoView(Context context) {
        super(context);
    }

    public CustomVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CustomVideoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRe) {
        super(context, attrs, defStyleAttr, defStyleRe);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize with a base size of 0 returns the spec's size for EXACTLY and AT_MOST,
        // and 0 for UNSPECIFIED.
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

}
