// Stand-in for calendarview 3.7 (com.haibin.calendarview; not served): the settings, colours, marks,
// listeners and selection state that CalendarView shares with its month and week views.
package com.haibin.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import java.util.HashMap;
import java.util.Map;

final class CalendarViewDelegate {

    static final int SELECT_MODE_DEFAULT = 0;
    static final int SELECT_MODE_MULTI = 3;

    int mSelectMode = SELECT_MODE_DEFAULT;
    int mWeekStart = 1; // 1 Sunday, 2 Monday, 7 Saturday
    String mMonthViewClassPath;
    String mWeekViewClassPath;

    int mCurDayTextColor = 0xFFFF0000;
    int mCurrentMonthTextColor = 0xFF333333;
    int mOtherMonthTextColor = 0xFFE1E1E1;
    int mCurMonthLunarTextColor = 0xFF979797;
    int mOtherMonthLunarTextColor = 0xFFE1E1E1;
    int mSelectedThemeColor = 0x50CFCFCF;
    int mSelectedTextColor = 0xFF111111;
    int mSelectedLunarTextColor = 0xFF111111;
    int mSchemeThemeColor = 0xFFEFEFEF;
    int mSchemeTextColor = 0xFF333333;
    int mSchemeLunarTextColor = 0xFFE1E1E1;
    int mWeekTextColor = 0xFF333333;
    int mDayTextSize;
    int mCalendarItemHeight;

    int mMinYear = 1971, mMinYearMonth = 1, mMinYearDay = 1;
    int mMaxYear = 2055, mMaxYearMonth = 12, mMaxYearDay = 31;
    int mMaxMultiSelectSize = Integer.MAX_VALUE;

    private final Calendar mCurrentDate = CalendarUtil.today();
    /** The month shown (day 1). */
    Calendar mShownMonth = CalendarUtil.of(mCurrentDate.getYear(), mCurrentDate.getMonth(), 1);
    Calendar mSelectedCalendar;
    final Map<String, Calendar> mSelectedCalendars = new HashMap<>();
    Map<String, Calendar> mSchemeDatesMap;

    CalendarView.OnYearChangeListener mYearChangeListener;
    CalendarView.OnMonthChangeListener mMonthChangeListener;
    CalendarView.OnCalendarSelectListener mCalendarSelectListener;
    CalendarView.OnCalendarMultiSelectListener mCalendarMultiSelectListener;
    CalendarView.OnCalendarInterceptListener mCalendarInterceptListener;

    CalendarViewDelegate(Context context, AttributeSet attrs) {
        mDayTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                context.getResources().getDisplayMetrics());
        mCalendarItemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56,
                context.getResources().getDisplayMetrics());
        // Only some attributes are read here, and the month and day range bounds and the week text
        // colour keep their defaults; the library also reads attributes such as min_year_month,
        // max_year_month and week_text_color.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CalendarView);
        mMonthViewClassPath = a.getString(R.styleable.CalendarView_month_view);
        mWeekViewClassPath = a.getString(R.styleable.CalendarView_week_view);
        mSelectMode = a.getInt(R.styleable.CalendarView_select_mode, SELECT_MODE_DEFAULT);
        mWeekStart = a.getInt(R.styleable.CalendarView_week_start_with, 1);
        mMaxMultiSelectSize = a.getInt(R.styleable.CalendarView_max_multi_select_size, Integer.MAX_VALUE);
        mCalendarItemHeight = a.getDimensionPixelSize(R.styleable.CalendarView_calendar_height, mCalendarItemHeight);
        mDayTextSize = a.getDimensionPixelSize(R.styleable.CalendarView_day_text_size, mDayTextSize);
        mCurDayTextColor = a.getColor(R.styleable.CalendarView_current_day_text_color, mCurDayTextColor);
        mCurrentMonthTextColor = a.getColor(R.styleable.CalendarView_current_month_text_color, mCurrentMonthTextColor);
        mOtherMonthTextColor = a.getColor(R.styleable.CalendarView_other_month_text_color, mOtherMonthTextColor);
        mSelectedThemeColor = a.getColor(R.styleable.CalendarView_selected_theme_color, mSelectedThemeColor);
        mSelectedTextColor = a.getColor(R.styleable.CalendarView_selected_text_color, mSelectedTextColor);
        mSchemeThemeColor = a.getColor(R.styleable.CalendarView_scheme_theme_color, mSchemeThemeColor);
        mSchemeTextColor = a.getColor(R.styleable.CalendarView_scheme_text_color, mSchemeTextColor);
        mMinYear = a.getInt(R.styleable.CalendarView_min_year, mMinYear);
        mMaxYear = a.getInt(R.styleable.CalendarView_max_year, mMaxYear);
        a.recycle();
        if (mSelectMode == SELECT_MODE_DEFAULT) {
            mSelectedCalendar = mCurrentDate;
        }
    }

    Calendar getCurrentDay() {
        return mCurrentDate;
    }

    int getWeekStart() {
        return mWeekStart;
    }

    Calendar getMinRangeCalendar() {
        return CalendarUtil.of(mMinYear, mMinYearMonth, mMinYearDay);
    }

    Calendar getMaxRangeCalendar() {
        return CalendarUtil.of(mMaxYear, mMaxYearMonth, mMaxYearDay);
    }

    boolean isInRange(Calendar c) {
        int key = c.key();
        return key >= mMinYear * 10000 + mMinYearMonth * 100 + mMinYearDay
                && key <= mMaxYear * 10000 + mMaxYearMonth * 100 + mMaxYearDay;
    }

    boolean isMonthInRange(int year, int month) {
        int key = year * 100 + month;
        return key >= mMinYear * 100 + mMinYearMonth && key <= mMaxYear * 100 + mMaxYearMonth;
    }

    boolean isSelected(Calendar c) {
        // Only the multi mode has its own branch here. The library's range mode keeps a start day
        // and an end day, which this stub lacks, so a select_mode of 2 falls to the one-day check.
        switch (mSelectMode) {
            case SELECT_MODE_MULTI:
                return mSelectedCalendars.containsKey(c.toString());
            default:
                return c.equals(mSelectedCalendar);
        }
    }

    boolean isIntercepted(Calendar c) {
        return mCalendarInterceptListener != null && mCalendarInterceptListener.onCalendarIntercept(c);
    }

    /** Puts the marks of setSchemeDate on the day (or clears it). */
    void applyScheme(Calendar c) {
        Calendar mark = mSchemeDatesMap == null ? null : mSchemeDatesMap.get(c.toString());
        c.mergeScheme(mark, "");
    }
}
