// Stand-in for calendarview 3.7 (com.haibin.calendarview; not served): the week view used when the
// layout names none.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public final class DefaultWeekView extends WeekView {

    public DefaultWeekView(Context context) {
        super(context);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        canvas.drawRect(x + 2, 2, x + mItemWidth - 2, mItemHeight - 2, mSelectedPaint);
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        canvas.drawCircle(x + mItemWidth / 2f, mItemHeight - mItemHeight / 6f, mItemHeight / 14f, mSchemePaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, mTextBaseLine,
                isSelected ? mSelectTextPaint : calendar.isCurrentDay() ? mCurDayTextPaint
                        : isInRange(calendar) ? (hasScheme ? mSchemeTextPaint : mCurMonthTextPaint)
                        : mOtherMonthTextPaint);
    }
}
