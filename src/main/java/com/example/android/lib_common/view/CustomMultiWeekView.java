/*
 * Week-row counterpart of the multi-selection month drawing. Selected days become circles or bar
 * segments, scheme days get an outlined circle, and day numbers get a paint chosen from the flags,
 * the selectable range and interception. Because the view is a single row, the vertical centre and
 * the baseline ignore any row offset.
 */
package com.example.android.lib_common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.MultiWeekView;
import com.haibin.calendarview.Calendar;

public class CustomMultiWeekView extends MultiWeekView {

    private int radius;

    public CustomMultiWeekView(Context context) {
        super(context);
    }

    @Override
    protected void onPreviewHook() {
        radius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        // The style is set once here, so every scheme circle in this view is outlined whatever its
        // scheme value.
        mSchemePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isStart, boolean isEnd) {

        int cx = x + mItemWidth / 2;
        int cy = mItemHeight / 2;

        // isStart and isEnd choose between a full strip, a left half strip plus a circle, a right
        // half strip plus a circle, or a lone circle.
        if (isStart) {
            if (isEnd) {
                canvas.drawRect(x, cy - radius, x + mItemWidth, cy + radius, mSelectedPaint);
            } else {
                canvas.drawRect(x, cy - radius, cx, cy + radius, mSelectedPaint);
                canvas.drawCircle(cx, cy, radius, mSelectedPaint);
            }
        } else {
            if (isEnd) {
                canvas.drawRect(cx, cy - radius, x + mItemWidth, cy + radius, mSelectedPaint);
            }

            canvas.drawCircle(cx, cy, radius, mSelectedPaint);
        }
        return false;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        int cx = x + mItemWidth / 2;
        int cy = mItemHeight / 2;
        canvas.drawCircle(cx, cy, radius, mSchemePaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean isSelected, boolean isSchemeOn) {

        float baselineY = mTextBaseLine;
        int cx = x + mItemWidth / 2;
        boolean isInRange = isInRange(calendar);
        // True means the library does not intercept this day, which is required before the
        // in-month paints apply.
        boolean isNoCurrentMonthView = !onCalendarIntercept(calendar);

        // isSchemeOn, not isSelected, chooses mSelectTextPaint here. isSelected instead switches
        // eligible in-month days to mSchemeTextPaint.
        if (isSchemeOn) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mSelectTextPaint);
        } else {
            if (isSelected) {
                canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() && isInRange && isNoCurrentMonthView ? mSchemeTextPaint : mOtherMonthTextPaint);
            } else {
                canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() && isInRange && isNoCurrentMonthView ? mCurMonthTextPaint : mOtherMonthTextPaint);
            }
        }
    }
}
