package com.example.android.lib_common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;

import com.example.android.lib_common.utils.CalendarUtils;
import com.haibin.calendarview.WeekView;
import com.haibin.calendarview.c;

import java.util.HashMap;
import java.util.Map;

/**
 * Week view that fills schemed days with circles. A circle becomes a bar toward neighbouring days
 * found in the same static mark map.
 */
public class CustomWeekView extends WeekView {

    private int radius;
    /**
     * Shared by all instances and keyed by a day's toString(). Entries are never removed.
     */
    private static Map<String, c> noOrderMarks = new HashMap<>();
    private static Map<String, c> occupyMarks = new HashMap<>();

    public CustomWeekView(Context context) {
        super(context);
        setLayerType(View.LAYER_TYPE_SOFTWARE, o);
    }

    @Override
    protected void a() {
        super.a();
        // Example: a 100x80 cell gives 80/5*2 = 32.
        radius = Math.min(w, v) / 5 * 2;
        //粗体
        h.setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    protected boolean a(Canvas canvas, c calendar, int x, boolean hasScheme) {
        // Single row: the circle centre is v/2 from the row top.
        canvas.drawCircle(x + w / 2, v / 2, radius, o);
        return false;
    }


    @Override
    protected void a(Canvas canvas, c calendar, int x) {
        int cx = x + w / 2;
        int cy = v / 2;

        // Only these two scheme types get a background; other values draw nothing.
        switch (calendar.g()) {
            case "no_order_time":
                n.setStyle(Paint.Style.FILL);
                drawScheme(canvas, calendar, x, cx, cy, noOrderMarks);
                break;
            case "occupy_time":
                n.setStyle(Paint.Style.FILL);
                drawScheme(canvas, calendar, x, cx, cy, occupyMarks);
                break;
        }

    }

    private void drawScheme(Canvas canvas, c calendar, int x, int cx, int cy, Map<String, c> schemes) {
        // A marked previous day extends the shape to the left edge and a marked next day to the
        // right. With both marked, a full-width bar is drawn.
        c start = CalendarUtils.getNextDay(calendar);
        boolean isStartMarked = schemes.containsKey(start.toString());
        c end = CalendarUtils.getPreviousDay(calendar);
        boolean isEndMarked = schemes.containsKey(end.toString());

        if (isEndMarked) {
            if (isStartMarked) {
                canvas.drawRect(x, cy - radius, x + w, cy + radius, n);
            } else {
                canvas.drawRect(x, cy - radius, cx, cy + radius, n);
                canvas.drawCircle(cx, cy, radius, n);
            }
        } else {
            if (isStartMarked) {
                canvas.drawRect(cx, cy - radius, x + w, cy + radius, n);
            }

            canvas.drawCircle(cx, cy, radius, n);
        }
        canvas.drawCircle(cx, cy, radius, n);
    }

    @Override
    protected void a(Canvas canvas, c calendar, int x, boolean hasScheme, boolean isSelected) {
        float baselineY = this.x;
        int cx = x + w / 2;
        if(isSelected) {
            canvas.drawText(String.valueOf(calendar.c()), cx, baselineY, q);
        } else {
            if (hasScheme) {
                switch (calendar.g()) {
                    case "no_order_time":
                        // Both types use white text. An unlisted type keeps p's last colour, since
                        // the paint is shared.
                        p.setColor(Color.WHITE);
                        break;
                    case "occupy_time":
                        p.setColor(Color.WHITE);
                        break;
                }

                canvas.drawText(String.valueOf(calendar.c()), cx, baselineY, calendar.e() ? r : calendar.d() ? p : this.i);
            } else {
                canvas.drawText(String.valueOf(calendar.c()), cx, baselineY, calendar.e() ? r : calendar.d() ? h : this.i);
            }
        }
    }

    /**
     * Merges into the static maps: marks1 feeds no_order_time and marks2 feeds occupy_time.
     * Duplicate keys replace earlier days for all instances.
     */
    public static void addSchemes(Map<String, c> marks1, Map<String, c> marks2) {
        noOrderMarks.putAll(marks1);
        occupyMarks.putAll(marks2);
    }
}
