package com.example.android.lib_common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.haibin.calendarview.RangeMonthView;
import com.haibin.calendarview.c;

/**
 * Range month view. Range days are circles joined by half-cell rectangles toward their range
 * neighbours.
 */
public class CustomRangeMonthView extends RangeMonthView {

    private int radius;

    public CustomRangeMonthView(Context context) {
        super(context);
    }

    @Override
    protected void a() {
        // Two fifths of the shorter cell side with integer truncation, e.g. 83 -> 16*2 = 32.
        radius = Math.min(w, v) / 5 * 2;
    }

    @Override
    protected boolean a(Canvas canvas, c calendar, int x, int y, boolean hasScheme, boolean isStart, boolean isEnd) {

        int cx = x + w / 2;
        int cy = y + v / 2;

        // isStart adds the left half and isEnd the right half. With both set, a full-width bar is
        // drawn.
        if (isStart) {
            if (isEnd) {
                canvas.drawRect(x, cy - radius, x + w, cy + radius, o);
            } else {
                canvas.drawRect(x, cy - radius, cx, cy + radius, o);
                canvas.drawCircle(cx, cy, radius, o);
            }
        } else {
            if (isEnd) {
                canvas.drawRect(cx, cy - radius, x + w, cy + radius, o);
            }

            canvas.drawCircle(cx, cy, radius, o);
        }
        return false;
    }

    @Override
    protected void a(Canvas canvas, c calendar, int x, int y, boolean hasScheme) {
        int cx = x + w / 2;
        int cy = y + v / 2;

        // no_order_time is outlined, while occupy_time and free_time are filled. Unlisted types
        // keep n's previous style.
        switch (calendar.g()) {
            case "no_order_time":
                n.setStyle(Paint.Style.STROKE);
                break;
            case "occupy_time":
                n.setStyle(Paint.Style.FILL);
                break;
            case "free_time":
                n.setStyle(Paint.Style.FILL);
                break;
        }

        canvas.drawCircle(cx, cy, radius, n);
    }

    @Override
    protected void a(Canvas canvas, c calendar, int x, int y, boolean hasScheme, boolean isSelected) {

        float baselineY = this.x + y;
        int cx = x + w / 2;
        // Coloured text needs d() true and c() false. Otherwise this.i is used.
        boolean isInRange = d(calendar);
        boolean isNoCurrentMonthView = !c(calendar);

        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.c()), cx, baselineY, q);
        } else {
            if (hasScheme) {
                // Colours are reassigned per cell because p is shared. An unlisted type keeps the
                // last colour set.
                switch (calendar.g()) {
                    case "no_order_time":
                        p.setColor(0xFFFF7103);
                        break;
                    case "occupy_time":
                        p.setColor(0xFF909090);
                        break;
                    case "free_time":
                        p.setColor(Color.WHITE);
                        break;
                }
                canvas.drawText(String.valueOf(calendar.c()), cx, baselineY, calendar.e() ? r : calendar.d() && isInRange && isNoCurrentMonthView ? p : this.i);
            } else {
                canvas.drawText(String.valueOf(calendar.c()), cx, baselineY, calendar.e() ? r : calendar.d() && isInRange && isNoCurrentMonthView ? h : this.i);
            }
        }
    }
}
