/*
 * Draws single-row week cells for the calendar library, mirroring the month cell drawing. The
 * selected day gets a circle, and no_order_time or occupy_time days get filled marks that merge
 * into bands with marked neighbours. The neighbours are found in two class-wide maps keyed by
 * Calendar.toString() and filled through addSchemes. These maps are separate from the month
 * view's, so each class must be given its own marks. onPreviewHook sets the radius, and onDrawText
 * picks the number's paint from the selection, the scheme and the month.
 */
package com.example.android.lib_common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;

import com.example.android.lib_common.utils.CalendarUtils;
import com.haibin.calendarview.WeekView;
import com.haibin.calendarview.Calendar;

import java.util.HashMap;
import java.util.Map;

public class CustomWeekView extends WeekView {

    private int radius;
    /**
     * Class-wide sets of marked days shared by every week view instance. Keys must match the
     * string form that Calendar.toString() produces for the neighbouring days.
     */
    private static Map<String, Calendar> noOrderMarks = new HashMap<>();
    private static Map<String, Calendar> occupyMarks = new HashMap<>();

    public CustomWeekView(Context context) {
        super(context);
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectedPaint);
    }

    @Override
    protected void onPreviewHook() {
        super.onPreviewHook();
        // Integer math: a 100 by 84 cell gives 84 / 5 = 16, and 16 * 2 = 32.
        radius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        //粗体
        mCurMonthTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        canvas.drawCircle(x + mItemWidth / 2, mItemHeight / 2, radius, mSelectedPaint);
        return false;
    }


    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        int cx = x + mItemWidth / 2;
        // A week is one row, so the centre is half the item height with no vertical offset.
        int cy = mItemHeight / 2;

        // Only these two schemes draw anything, and a null scheme throws NullPointerException in
        // the String switch.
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
        // The shape depends on the next and previous days. A marked previous day adds the left
        // half strip, a marked next day adds the right half strip, both together give a full-width
        // strip, and neither leaves a lone circle.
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
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        float baselineY = mTextBaseLine;
        int cx = x + mItemWidth / 2;
        if(isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mSelectTextPaint);
        } else {
            if (hasScheme) {
                switch (calendar.getScheme()) {
                    case "no_order_time":
                        // mSchemeTextPaint is shared across cells, so an unmatched scheme keeps
                        // the color set by the last matching cell.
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
     * Merges into the static maps: noOrderDays feeds no_order_time and occupiedDays feeds
     * occupy_time. Duplicate keys replace earlier days for all instances.
     */
    public static void addSchemes(Map<String, Calendar> noOrderDays, Map<String, Calendar> occupiedDays) {
        // Entries accumulate across calls; an equal key replaces the older day in the maps that
        // every instance reads.
        noOrderMarks.putAll(noOrderDays);
        occupyMarks.putAll(occupiedDays);
    }
}
