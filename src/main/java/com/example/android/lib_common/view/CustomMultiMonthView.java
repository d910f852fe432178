package com.example.android.lib_common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.haibin.calendarview.MultiMonthView;
import com.haibin.calendarview.c;

/**
 * Multi-select month view. Selected days are circles, joined by half-cell rectangles toward
 * neighbouring selected days.
 */
public class CustomMultiMonthView extends MultiMonthView {

    private int radius;

    public CustomMultiMonthView(Context context) {
        super(context);
    }

    @Override
    protected void a() {
        // Same sizing as the other views: two fifths of the shorter cell side, e.g. 80 -> 32.
        radius = Math.min(w, v) / 5 * 2;
        // 粗体
        h.setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    protected boolean a(Canvas canvas, c calendar, int x, int y, boolean hasScheme, boolean isStart, boolean isEnd) {

        int cx = x + w / 2;
        int cy = y + v / 2;

        // isStart adds the left half rectangle and isEnd the right half. With both set, one
        // full-width bar replaces the circle.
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

        // no_order_time is outlined and occupy_time filled. Other types inherit n's last style,
        // since the paint is shared.
        switch (calendar.g()) {
            case "no_order_time":
                n.setStyle(Paint.Style.STROKE);
                break;
            case "occupy_time":
                n.setStyle(Paint.Style.FILL);
                break;
        }

        canvas.drawCircle(cx, cy, radius, n);
    }

    @Override
    protected void a(Canvas canvas, c calendar, int x, int y, boolean hasScheme, boolean isSelected) {

        float baselineY = this.x + y;
        int cx = x + w / 2;
        // Scheme and day colours apply only when d() holds and c() does not. Otherwise the text
        // falls back to this.i.
        boolean isInRange = d(calendar);
        boolean isNoCurrentMonthView = !c(calendar);

        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.c()), cx, baselineY, q);
        } else {
            if (hasScheme) {
                switch (calendar.g()) {
                    case "no_order_time":
                        // p is recoloured on every draw because one paint serves all scheme types.
                        p.setColor(0xFFFF7103);
                        break;
                    case "occupy_time":
                        p.setColor(0xFFE4E4E4);
                        break;
                }

                canvas.drawText(String.valueOf(calendar.c()), cx, baselineY, calendar.e() ? r : calendar.d() && isInRange && isNoCurrentMonthView ? p : this.i);
            } else {
                canvas.drawText(String.valueOf(calendar.c()), cx, baselineY, calendar.e() ? r : calendar.d() && isInRange && isNoCurrentMonthView ? h : this.i);
            }
        }
    }
}
