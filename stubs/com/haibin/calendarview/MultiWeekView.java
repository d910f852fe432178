// Stand-in for calendarview 3.7 (com.haibin.calendarview; not served): a week row for the multi select
// mode; the selected hook is told whether the days before and after are selected too.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class MultiWeekView extends BaseWeekView {

    public MultiWeekView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mItems == null) {
            return;
        }
        computeItemWidth();
        onPreviewHook();
        for (int i = 0; i < 7; i++) {
            Calendar calendar = mItems.get(i);
            int x = i * mItemWidth + getPaddingLeft();
            onLoopStart(x);
            boolean isSelected = isSelected(calendar);
            boolean hasScheme = calendar.hasScheme();
            boolean isPreSelected = isSelected && isSelected(CalendarUtil.addDays(calendar, -1));
            boolean isNextSelected = isSelected && isSelected(CalendarUtil.addDays(calendar, 1));
            if (hasScheme) {
                boolean isDrawSelected = false;
                if (isSelected) {
                    isDrawSelected = onDrawSelected(canvas, calendar, x, true, isPreSelected, isNextSelected);
                }
                if (isDrawSelected || !isSelected) {
                    mSchemePaint.setColor(calendar.getSchemeColor() != 0 ? calendar.getSchemeColor() : mDelegate.mSchemeThemeColor);
                    onDrawScheme(canvas, calendar, x, isSelected);
                }
            } else if (isSelected) {
                onDrawSelected(canvas, calendar, x, false, isPreSelected, isNextSelected);
            }
            onDrawText(canvas, calendar, x, hasScheme, isSelected);
        }
    }

    protected void onLoopStart(int x) {
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme,
                                              boolean isSelectedPre, boolean isSelectedNext);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, boolean isSelected);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);
}
