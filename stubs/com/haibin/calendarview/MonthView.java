// Stand-in for calendarview 3.7 (com.haibin.calendarview; not served): a month grid drawn through the
// hooks a custom month view overrides (selected background, scheme background, day text).
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class MonthView extends BaseMonthView {

    public MonthView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mItems == null) {
            return;
        }
        computeItemWidth();
        onPreviewHook();
        // Every cell of the mLineCount rows is drawn here. The library's month_view_show_mode can
        // also skip days outside the month or stop early, which this stub does not do.
        for (int i = 0; i < mLineCount; i++) {
            for (int j = 0; j < 7; j++) {
                Calendar calendar = mItems.get(i * 7 + j);
                int x = j * mItemWidth + getPaddingLeft();
                int y = i * mItemHeight;
                onLoopStart(x, y);
                boolean isSelected = isSelected(calendar);
                boolean hasScheme = calendar.hasScheme();
                if (hasScheme) {
                    boolean isDrawSelected = false;
                    if (isSelected) {
                        isDrawSelected = onDrawSelected(canvas, calendar, x, y, true);
                    }
                    if (isDrawSelected || !isSelected) {
                        mSchemePaint.setColor(calendar.getSchemeColor() != 0 ? calendar.getSchemeColor() : mDelegate.mSchemeThemeColor);
                        onDrawScheme(canvas, calendar, x, y);
                    }
                } else if (isSelected) {
                    onDrawSelected(canvas, calendar, x, y, false);
                }
                onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
            }
        }
    }

    /** Before each cell is drawn. */
    protected void onLoopStart(int x, int y) {
    }

    /** @return true to draw the scheme too */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);
}
