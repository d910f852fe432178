// Stand-in for calendarview 3.7 (com.haibin.calendarview; not served): date arithmetic for the grids.
package com.haibin.calendarview;

import java.util.ArrayList;
import java.util.List;

final class CalendarUtil {

    private CalendarUtil() {
    }

    static Calendar of(int year, int month, int day) {
        java.util.Calendar j = java.util.Calendar.getInstance();
        j.clear();
        j.set(year, month - 1, day);
        Calendar c = new Calendar();
        c.setYear(j.get(java.util.Calendar.YEAR));
        c.setMonth(j.get(java.util.Calendar.MONTH) + 1);
        c.setDay(j.get(java.util.Calendar.DAY_OF_MONTH));
        c.setWeek(j.get(java.util.Calendar.DAY_OF_WEEK) - 1);
        return c;
    }

    static Calendar today() {
        java.util.Calendar j = java.util.Calendar.getInstance();
        return of(j.get(java.util.Calendar.YEAR), j.get(java.util.Calendar.MONTH) + 1,
                j.get(java.util.Calendar.DAY_OF_MONTH));
    }

    static Calendar addDays(Calendar c, int days) {
        return of(c.getYear(), c.getMonth(), c.getDay() + days);
    }

    /** 6 weeks from the week start on or before the 1st of the month. */
    static List<Calendar> monthItems(int year, int month, CalendarViewDelegate delegate) {
        Calendar first = of(year, month, 1);
        int diff = (first.getWeek() - (delegate.getWeekStart() - 1) + 7) % 7;
        List<Calendar> items = new ArrayList<>(42);
        for (int i = 0; i < 42; i++) {
            Calendar c = of(year, month, 1 - diff + i);
            c.setCurrentMonth(c.getYear() == year && c.getMonth() == month);
            c.setCurrentDay(c.equals(delegate.getCurrentDay()));
            items.add(c);
        }
        return items;
    }

    /** The 7 days of the week holding day. */
    static List<Calendar> weekItems(Calendar day, CalendarViewDelegate delegate) {
        int diff = (day.getWeek() - (delegate.getWeekStart() - 1) + 7) % 7;
        List<Calendar> items = new ArrayList<>(7);
        for (int i = 0; i < 7; i++) {
            Calendar c = addDays(day, i - diff);
            c.setCurrentMonth(c.getYear() == day.getYear() && c.getMonth() == day.getMonth());
            c.setCurrentDay(c.equals(delegate.getCurrentDay()));
            items.add(c);
        }
        return items;
    }
}
