// Stand-in for calendarview 3.7 (com.haibin.calendarview; not served): a month grid for the range select
// mode; the selected hook is told whether the days before and after are selected too.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class RangeMonthView extends BaseMonthView {

    public RangeMonthView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mItems == null) {
            return;
        }
        computeItemWidth();
        onPreviewHook();
        for (int i = 0; i < mLineCount; i++) {
            for (int j = 0; j < 7; j++) {
                Calendar calendar = mItems.get(i * 7 + j);
                int x = j * mItemWidth + getPaddingLeft();
                int y = i * mItemHeight;
                onLoopStart(x, y);
                boolean isSelected = isSelected(calendar);
                boolean hasScheme = calendar.hasScheme();
                boolean isPreSelected = isSelected && isSelected(CalendarUtil.addDays(calendar, -1));
                boolean isNextSelected = isSelected && isSelected(CalendarUtil.addDays(calendar, 1));
                if (hasScheme) {
                    boolean isDrawSelected = false;
                    if (isSelected) {
                        isDrawSelected = onDrawSelected(canvas, calendar, x, y, true, isPreSelected, isNextSelected);
                    }
                    if (isDrawSelected || !isSelected) {
                        mSchemePaint.setColor(calendar.getSchemeColor() != 0 ? calendar.getSchemeColor() : mDelegate.mSchemeThemeColor);
                        onDrawScheme(canvas, calendar, x, y, isSelected);
                    }
                } else if (isSelected) {
                    onDrawSelected(canvas, calendar, x, y, false, isPreSelected, isNextSelected);
                }
                onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
            }
        }
    }

    protected void onLoopStart(int x, int y) {
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
                                              boolean isSelectedPre, boolean isSelectedNext);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);
}
