/*
 * Draws the month cells of a year-style calendar: the month title from a string array, a gray bold
 * "闰年" marker after February's title in leap years, weekday headers, a circle behind the selected
 * day and the day numbers. The paints and layout fields read here (mItemWidth, mMonthTextBaseLine,
 * mSelectedPaint and others) are inherited from YearView, and each draw callback reads them.
 */
package com.example.android.lib_common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.example.android.lib_common.R;
import com.haibin.calendarview.YearView;
import com.haibin.calendarview.Calendar;

public class CustomYearView extends YearView {


    /**
     * Pixel offset of 3dp subtracted from the title's x position, and from the marker's x position
     * through that.
     */
    private int padding;

    /**
     * Paint used only for the leap-year marker: 12dp, light gray, bold.
     */
    private Paint leapPaint;


    public CustomYearView(Context context) {
        super(context);
        leapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        padding = dpToPx(getContext(), 3);
        leapPaint.setTextSize(dpToPx(getContext(), 12));
        leapPaint.setColor(0xFFd1d1d1);
        leapPaint.setAntiAlias(true);
        leapPaint.setFakeBoldText(true);
    }

    @Override
    protected void onDrawMonth(Canvas canvas, int year, int month, int x, int y, int width, int height) {
        //标题建议根据自己的自定义的农历属性来做，我只绘制阳历
        String currentMonth = getContext().getResources().getStringArray(R.array.month_string_array)[month - 1];
        canvas.drawText(currentMonth,
                x + mItemWidth / 2 - padding, y + mMonthTextBaseLine, mMonthTextPaint);
        if(month==2){
            if(isLeapYear(year)){
                float textWidth = measureTextWidth(mMonthTextPaint,currentMonth);
                canvas.drawText("闰年", x+mItemWidth/2-padding+textWidth+ dpToPx(getContext(),6), y + mMonthTextBaseLine, leapPaint);
            }
        }
    }

    private float measureTextWidth(Paint paint,String content){
        return paint.measureText(content);
    }

    private static boolean isLeapYear(int year){
        // Gregorian rule: 2024 is leap, 1900 is not (divisible by 100 but not 400), 2000 is.
        return (year%4 == 0 && year%100 != 0) || (year%400 == 0) ? true : false;
    }

    @Override
    protected void onDrawWeek(Canvas canvas, int currentWeekNumber, int x, int y, int width, int height) {
        // currentWeekNumber indexes the array directly, and the x position is the cell midpoint.
        canvas.drawText(getContext().getResources().getStringArray(R.array.year_view_week_string_array)[currentWeekNumber],
                x + width / 2,
                y + mWeekTextBaseLine, mWeekTextPaint);

    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // Radius is min(width, height) / 8 * 5 in integer math, so a 100px side gives 12 * 5 = 60,
        // not 62.5.
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, Math.min(mItemWidth , mItemHeight ) / 8 * 5, mSelectedPaint);

        return true;
    }

    @Override
    protected void onDrawText(Canvas canvas,  Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        float baseLine = mTextBaseLine + y;
        int cx = x + mItemWidth / 2;
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baseLine,
                    hasScheme ? mSchemeTextPaint : mSelectTextPaint);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baseLine,
                    calendar.isCurrentDay() ? mCurDayTextPaint : mSchemeTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baseLine,
                    calendar.isCurrentDay() ? mCurDayTextPaint : mCurMonthTextPaint);
        }
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {

    }

    /**
     * dp转px
     */
    private static int dpToPx(Context context, float dpVal) {
        // Adding 0.5 rounds to nearest. For example, 3dp at density 2.75 gives 8.25 + 0.5 = 8.75,
        // truncated to 8.
        return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
