// Stand-in for calendarview 3.7 (com.haibin.calendarview; not served): one day of the calendar, with
// its scheme (mark) text and colour. toString() is the key of CalendarView.setSchemeDate's map.
package com.haibin.calendarview;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * Unlike the library's Calendar, a day here carries no lunar date, festivals, solar term or list
 * of schemes, only a single scheme text and colour.
 */
public final class Calendar implements Serializable, Comparable<Calendar> {
    private static final long serialVersionUID = 141315161718191143L;

    private int year;
    private int month;
    private int day;
    private boolean isCurrentMonth;
    private boolean isCurrentDay;
    private int week;
    private String scheme;
    private int schemeColor;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public boolean isCurrentMonth() {
        return isCurrentMonth;
    }

    public void setCurrentMonth(boolean currentMonth) {
        this.isCurrentMonth = currentMonth;
    }

    public boolean isCurrentDay() {
        return isCurrentDay;
    }

    public void setCurrentDay(boolean currentDay) {
        isCurrentDay = currentDay;
    }

    /** 0 = Sunday ... 6 = Saturday. */
    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    public boolean hasScheme() {
        return !TextUtils.isEmpty(scheme);
    }

    public void clearScheme() {
        scheme = "";
        schemeColor = 0;
    }

    /** Takes the scheme of the marked day, or clears it when mark is null. */
    void mergeScheme(Calendar mark, String defaultScheme) {
        if (mark == null) {
            clearScheme();
            return;
        }
        setScheme(TextUtils.isEmpty(mark.getScheme()) ? defaultScheme : mark.getScheme());
        setSchemeColor(mark.getSchemeColor());
    }

    public boolean isSameMonth(Calendar calendar) {
        return year == calendar.getYear() && month == calendar.getMonth();
    }

    int key() {
        return year * 10000 + month * 100 + day;
    }

    @Override
    public int compareTo(Calendar calendar) {
        if (calendar == null) {
            return 1;
        }
        return Integer.compare(key(), calendar.key());
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Calendar) {
            Calendar c = (Calendar) o;
            return c.getYear() == year && c.getMonth() == month && c.getDay() == day;
        }
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        return key();
    }

    @Override
    public String toString() {
        return year + "" + (month < 10 ? "0" + month : month) + "" + (day < 10 ? "0" + day : day);
    }
}
