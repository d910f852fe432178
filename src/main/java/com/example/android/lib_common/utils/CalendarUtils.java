/*
 * Steps a calendar-view date one day forward or back through java.util.Calendar, which handles
 * month and year rollover, and copies only year, month and day into a new object.
 */
package com.example.android.lib_common.utils;

import com.haibin.calendarview.Calendar;

/**
 * 日历日期的前后一天
 */
public class CalendarUtils {

    public static Calendar getNextDay(Calendar calendar) {
        return addDays(calendar, 1);
    }

    public static Calendar getPreviousDay(Calendar calendar) {
        return addDays(calendar, -1);
    }

    private static Calendar addDays(Calendar calendar, int days) {
        java.util.Calendar date = java.util.Calendar.getInstance();
        date.clear();
        // The view's months are 1-based and java.util.Calendar's are 0-based, hence the -1 here
        // and the +1 below.
        date.set(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay());
        date.add(java.util.Calendar.DAY_OF_MONTH, days);
        Calendar result = new Calendar();
        result.setYear(date.get(java.util.Calendar.YEAR));
        result.setMonth(date.get(java.util.Calendar.MONTH) + 1);
        result.setDay(date.get(java.util.Calendar.DAY_OF_MONTH));
        return result;
    }
}
