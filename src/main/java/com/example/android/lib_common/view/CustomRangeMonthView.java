/*
 * Draws month-grid cells for the calendar library's range-selection mode. Selected days are drawn
 * as circles or connecting bar segments, and scheme days as a circle whose style and number color
 * depend on the scheme. no_order_time is outlined, while occupy_time and free_time are filled.
 * onDrawText then chooses among the current-day, scheme, current-month and other-month paints, and
 * onPreviewHook sets the shared radius.
 */
package com.example.android.lib_common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.haibin.calendarview.RangeMonthView;
import com.haibin.calendarview.Calendar;

public class CustomRangeMonthView extends RangeMonthView {

    private int radius;

    public CustomRangeMonthView(Context context) {
        super(context);
    }

    @Override
    protected void onPreviewHook() {
        // Only the radius is set here. For a 100 by 84 cell, 84 / 5 = 16, and 16 * 2 = 32.
        radius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isStart, boolean isEnd) {

        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;

        // Both flags give a full-width strip, isStart alone gives a left half plus a circle, isEnd
        // alone gives a right half plus a circle, and neither gives a circle only.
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
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;

        // A scheme outside these three keeps the style from the previous call, because
        // mSchemePaint is shared by every cell.
        switch (calendar.getScheme()) {
            case "no_order_time":
                mSchemePaint.setStyle(Paint.Style.STROKE);
                break;
            case "occupy_time":
                mSchemePaint.setStyle(Paint.Style.FILL);
                break;
            case "free_time":
                mSchemePaint.setStyle(Paint.Style.FILL);
                break;
        }

        canvas.drawCircle(cx, cy, radius, mSchemePaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {

        float baselineY = mTextBaseLine + y;
        int cx = x + mItemWidth / 2;
        boolean isInRange = isInRange(calendar);
        boolean isNoCurrentMonthView = !onCalendarIntercept(calendar);

        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mSelectTextPaint);
        } else {
            if (hasScheme) {
                // The chosen color is used only when the day also passes the month, range and
                // interception checks below. Otherwise mOtherMonthTextPaint is used, unless the
                // day is today.
                switch (calendar.getScheme()) {
                    case "no_order_time":
                        mSchemeTextPaint.setColor(0xFFFF7103);
                        break;
                    case "occupy_time":
                        mSchemeTextPaint.setColor(0xFF909090);
                        break;
                    case "free_time":
                        mSchemeTextPaint.setColor(Color.WHITE);
                        break;
                }
                canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() && isInRange && isNoCurrentMonthView ? mSchemeTextPaint : mOtherMonthTextPaint);
            } else {
                canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() && isInRange && isNoCurrentMonthView ? mCurMonthTextPaint : mOtherMonthTextPaint);
            }
        }
    }
}
