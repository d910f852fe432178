/*
 * Draws month-grid cells for the calendar library's multi-selection mode. onDrawSelected paints a
 * circle or a bar segment depending on isStart and isEnd. onDrawScheme outlines no_order_time days
 * and fills occupy_time days. onDrawText picks the number's paint from the selection, the scheme,
 * the selectable range and interception, and onPreviewHook sets the radius that every shape
 * shares.
 */
package com.example.android.lib_common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.haibin.calendarview.MultiMonthView;
import com.haibin.calendarview.Calendar;

public class CustomMultiMonthView extends MultiMonthView {

    private int radius;

    public CustomMultiMonthView(Context context) {
        super(context);
    }

    @Override
    protected void onPreviewHook() {
        // With min(width, height) = 84, the expression 84 / 5 * 2 gives 32 in integer math, so the
        // circle's diameter of 64 stays inside the cell.
        radius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        // 粗体
        mCurMonthTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isStart, boolean isEnd) {

        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;

        // Both flags give a full-width strip. isStart alone gives a left half strip plus a circle,
        // isEnd alone gives a right half strip plus a circle, and neither gives a lone circle.
        // Each strip is 2 * radius tall and centred on cy.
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

        // The style is set on a shared paint before drawing, so a scheme other than these two
        // reuses the style left by the previous call.
        switch (calendar.getScheme()) {
            case "no_order_time":
                mSchemePaint.setStyle(Paint.Style.STROKE);
                break;
            case "occupy_time":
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
        // A day gets the scheme or current-month paint only when it is in the current month,
        // inside the selectable range and not intercepted. Otherwise it falls back to
        // mOtherMonthTextPaint, unless it is today.
        boolean isNoCurrentMonthView = !onCalendarIntercept(calendar);

        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mSelectTextPaint);
        } else {
            if (hasScheme) {
                switch (calendar.getScheme()) {
                    case "no_order_time":
                        mSchemeTextPaint.setColor(0xFFFF7103);
                        break;
                    case "occupy_time":
                        mSchemeTextPaint.setColor(0xFFE4E4E4);
                        break;
                }

                canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() && isInRange && isNoCurrentMonthView ? mSchemeTextPaint : mOtherMonthTextPaint);
            } else {
                canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() && isInRange && isNoCurrentMonthView ? mCurMonthTextPaint : mOtherMonthTextPaint);
            }
        }
    }
}
