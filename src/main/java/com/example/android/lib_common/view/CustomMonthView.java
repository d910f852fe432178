/*
 * Draws month-grid day cells for the calendar library. The selected day gets a circle behind it.
 * Days whose scheme is no_order_time or occupy_time get a filled mark, which merges with marked
 * neighbours into a continuous band. The marks are looked up in two class-wide maps keyed by
 * Calendar.toString() and filled through addSchemes, so every instance shares them. onPreviewHook
 * computes the radius that both drawing paths use, and onDrawText picks the day-number paint from
 * the selection, the scheme and the month.
 */
package com.example.android.lib_common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;

import com.example.android.lib_common.utils.CalendarUtils;
import com.haibin.calendarview.MonthView;
import com.haibin.calendarview.Calendar;

import java.util.HashMap;
import java.util.Map;

public class CustomMonthView extends MonthView {


    /**
     * Circle radius and half-height of each band, recomputed in onPreviewHook from the current
     * cell size.
     */
    private int radius;
    /**
     * Class-wide sets of marked days keyed by Calendar.toString(). Callers must use that same
     * string form for their keys, or neighbouring days are never matched.
     */
    private static Map<String, Calendar> noOrderMarks = new HashMap<>();
    private static Map<String, Calendar> occupyMarks = new HashMap<>();

    public CustomMonthView(Context context) {
        super(context);
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectedPaint);
    }

    @Override
    protected void onPreviewHook() {
        super.onPreviewHook();
        // Integer math: for a 100 by 84 cell, 84 / 5 = 16, and 16 * 2 = 32, slightly less than two
        // fifths of 84.
        radius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        //粗体
        mCurMonthTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
    }

    /**
     * 当前背景
     *
     * @param canvas     canvas
     * @param calendar   日历日期
     * @param x          日历Card x起点坐标
     * @param y          日历Card y起点坐标
     */
    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected) {
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, radius, mSelectedPaint);
        return false;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;

        // Only these two schemes draw anything. The String switch throws NullPointerException if
        // getScheme() returns null.
        switch (calendar.getScheme()) {
            case "no_order_time":
                mSchemePaint.setStyle(Paint.Style.FILL);
                drawScheme(canvas, calendar, x, cx, cy, noOrderMarks);
                break;
            case "occupy_time":
                mSchemePaint.setStyle(Paint.Style.FILL);
                drawScheme(canvas, calendar, x, cx, cy, occupyMarks);
                break;
        }
    }

    private void drawScheme(Canvas canvas, Calendar calendar, int x, int cx, int cy, Map<String, Calendar> schemes) {
        // The band shape depends on the next and previous days, not on the current one. A marked
        // previous day adds the left half strip, a marked next day adds the right half strip, both
        // together give a full-width strip, and neither leaves a lone circle.
        Calendar start = CalendarUtils.getNextDay(calendar);
        boolean isStartMarked = schemes.containsKey(start.toString());
        Calendar end = CalendarUtils.getPreviousDay(calendar);
        boolean isEndMarked = schemes.containsKey(end.toString());

        if (isEndMarked) {
            if (isStartMarked) {
                canvas.drawRect(x, cy - radius, x + mItemWidth, cy + radius, mSchemePaint);
            } else {
                canvas.drawRect(x, cy - radius, cx, cy + radius, mSchemePaint);
                canvas.drawCircle(cx, cy, radius, mSchemePaint);
            }
        } else {
            if (isStartMarked) {
                canvas.drawRect(cx, cy - radius, x + mItemWidth, cy + radius, mSchemePaint);
            }

            canvas.drawCircle(cx, cy, radius, mSchemePaint);
        }
        canvas.drawCircle(cx, cy, radius, mSchemePaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        float baselineY = mTextBaseLine + y;
        int cx = x + mItemWidth / 2;
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mSelectTextPaint);
        } else {
            if (hasScheme) {
                switch (calendar.getScheme()) {
                    case "no_order_time":
                        // The paint is shared across cells, so a scheme outside these cases keeps
                        // whatever color the last cell set.
                        mSchemeTextPaint.setColor(Color.WHITE);
                        break;
                    case "occupy_time":
                        mSchemeTextPaint.setColor(Color.WHITE);
                        break;
                }
                canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
            } else {
                canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
            }
        }
    }

    /**
     * Merges into the existing static maps: noOrderDays feeds no_order_time and occupiedDays
     * feeds occupy_time. Equal keys replace older entries for all instances.
     */
    public static void addSchemes(Map<String, Calendar> noOrderDays, Map<String, Calendar> occupiedDays) {
        // putAll copies the entries but keeps the existing ones, so marks accumulate across calls
        // until an equal key replaces them.
        noOrderMarks.putAll(noOrderDays);
        occupyMarks.putAll(occupiedDays);
    }

    // 不做处理
    @Override
    protected void onLoopStart(int x, int y) {
    }
}
