/*
 * Gson model of one month's schedule: year and month, a Schedule with free and taken days, and a
 * separate top-level list of taken days. Every list starts empty, so a missing key leaves an empty
 * list, while an explicit JSON null still sets it to null.
 */
package com.example.android.lib_common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The user's schedule of one month: days without orders (free) and days taken.
 */
public class OccupyCalendar implements Serializable {

    @SerializedName("year")
    private int year;

    /**
     * Month exactly as sent; whether it counts from 0 or 1 is not decided here.
     */
    @SerializedName("month")
    private int month;

    @SerializedName("schedule")
    private Schedule schedule;

    /**
     * Day numbers of the month; this list and schedule.occupy_dates are parsed separately and are
     * not kept in sync.
     */
    @SerializedName("occupy_date")
    private List<Integer> occupyDate = new ArrayList<>();

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public Schedule getSchedule() {
        return schedule;
    }

    public List<Integer> getOccupyDate() {
        return occupyDate;
    }

    public static class Schedule implements Serializable {

        @SerializedName("no_order_dates")
        private List<Integer> noOrderDates = new ArrayList<>();

        @SerializedName("occupy_dates")
        private List<Integer> occupyDates = new ArrayList<>();

        public List<Integer> getNoOrderDates() {
            return noOrderDates;
        }

        public List<Integer> getOccupyDates() {
            return occupyDates;
        }
    }
}
