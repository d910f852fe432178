/*
 * Exercises the no-order schedule across two screens. EmptyPeriodActivity loads the month's marks
 * into its private allSchemes map, and ChooseDateActivity picks days and saves them. The saved
 * result is handed back to the period screen, which then marks those days. marks() reads that
 * field by reflection, so the tests depend on its name and its Map<String, Calendar> type; a null
 * map is taken to mean the month has not loaded yet. A second test checks that saving with no day
 * picked shows a toast, sends no request and keeps the picker open.
 */
package com.example.module_mine;

import android.app.Activity;
import android.content.Intent;

import com.example.module_mine.view.activity.ChooseDateActivity;
import com.example.module_mine.view.activity.EmptyPeriodActivity;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

import org.junit.Assume;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * M11: days are picked on the calendar, saved as "not taking orders", and shown marked again.
 */
public class ScheduleTest extends MineTestBase {

    /**
     * Builds a calendar-view day from year, month and day only; getMonthValue is 1-based, so March
     * gives 3.
     */
    private static Calendar day(LocalDate date) {
        Calendar c = new Calendar();
        c.setYear(date.getYear());
        c.setMonth(date.getMonthValue());
        c.setDay(date.getDayOfMonth());
        return c;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Calendar> marks(EmptyPeriodActivity period) throws Exception {
        // Throws NoSuchFieldException if the field is renamed, which fails every test that calls
        // this.
        Field f = EmptyPeriodActivity.class.getDeclaredField("allSchemes");
        f.setAccessible(true);
        return (Map<String, Calendar>) f.get(period);
    }

    @Test
    public void pickedDaysAreSavedAndMarked() throws Exception {
        LocalDate today = LocalDate.now();
        // the picker starts the day after today, within the month it shows
        Assume.assumeTrue(today.getDayOfMonth() + 3 <= today.lengthOfMonth());
        // On day 27 of a 30-day month, 27 + 3 = 30 passes and days 29 and 30 are picked; on day
        // 28, 31 > 30 and the test is skipped, not failed.
        EmptyPeriodActivity period = Robolectric.buildActivity(EmptyPeriodActivity.class).setup().get();
        // The reflective read throws checked exceptions, which the lambda cannot pass on, so they
        // are rethrown as AssertionError.
        waitUntil("the month's schedule", () -> {
            try {
                return marks(period) != null;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // A fresh backend holds no schedule, so the loaded map is empty, not null.
        assertTrue(marks(period).isEmpty());

        // what the "不接单时间" item of the add menu does
        ChooseDateActivity.start(period, 0);
        // The intent that start() sent is captured and later given to receiveResult, so the result
        // matches the request the period screen made.
        Intent choose = nextStartedIntent();
        ChooseDateActivity picker = Robolectric.buildActivity(ChooseDateActivity.class, choose).setup().get();
        idle();
        CalendarView calendar = picker.findViewById(R.id.calendarView);
        // Selects the two days on the calendar view directly instead of by touch.
        calendar.putMultiSelect(day(today.plusDays(2)), day(today.plusDays(3)));
        picker.findViewById(R.id.tv_right).performClick();
        waitUntil("the schedule saved", picker::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());

        // Robolectric does not deliver the picker's result on its own, so it is passed to the
        // period screen by hand with the picker's result intent.
        shadowOf(period).receiveResult(choose, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        waitUntil("the marks", () -> {
            try {
                return marks(period).size() == 2;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // Both picked days fall in the current month because of the assumption above, so every
        // mark carries that month.
        for (Calendar c : marks(period).values()) {
            assertEquals("no_order_time", c.getScheme());
            assertEquals(today.getMonthValue(), c.getMonth());
        }

        // shown again on a new visit
        EmptyPeriodActivity again = Robolectric.buildActivity(EmptyPeriodActivity.class).setup().get();
        // A new period screen loads from the backend, so two marks here show the days were stored,
        // not just kept in memory.
        waitUntil("the marks again", () -> {
            try {
                return marks(again) != null && marks(again).size() == 2;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void savingNothingSendsNothing() {
        // Type 0 matches the type the period screen passes to start().
        ChooseDateActivity picker = Robolectric.buildActivity(ChooseDateActivity.class,
                new Intent().putExtra("type", 0)).setup().get();
        idle();
        // Counts the backend's logged requests before the click; the same count afterwards proves
        // the save sent nothing.
        int requests = backend().log.size();
        picker.findViewById(R.id.tv_right).performClick();
        assertEquals("请选择添加的日期", ShadowToast.getTextOfLatestToast());
        idle();
        assertEquals(requests, backend().log.size());
        assertFalse(picker.isFinishing());
    }
}
