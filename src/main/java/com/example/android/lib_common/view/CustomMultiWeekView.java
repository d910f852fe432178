package com.example.android.lib_common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.MultiWeekView;
import com.haibin.calendarview.c;

/**
 * Single-row week view. Vertical positions are measured from the row top, so cy is v/2 with no y
 * offset.
 */
public class CustomMultiWeekView extends MultiWeekView {

    private int radius;

    public CustomMultiWeekView(Context context) {
        super(context);
    }

    @Override
    protected void a() {
        radius = Math.min(w, v) / 5 * 2;
        // Set once here, so every scheme circle in this view is drawn as an outline.
        n.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected boolean a(Canvas canvas, c calendar, int x, boolean hasScheme, boolean isStart, boolean isEnd) {

        int cx = x + w / 2;
        int cy = v / 2;

        // isStart adds the left half rectangle and isEnd the right. With both set, a full-width
        // bar is drawn and no circle.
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
    protected void a(Canvas canvas, c calendar, int x, boolean hasScheme) {
        int cx = x + w / 2;
        int cy = v / 2;
        canvas.drawCircle(cx, cy, radius, n);
    }

    @Override
    protected void a(Canvas canvas, c calendar, int x, boolean isSelected, boolean isSchemeOn) {

        // Single row, so the baseline is fixed for every cell.
        float baselineY = this.x;
        int cx = x + w / 2;
        boolean isInRange = d(calendar);
        boolean isNoCurrentMonthView = !c(calendar);

        // When isSchemeOn is true, q is used regardless of isSelected.
        if (isSchemeOn) {
            canvas.drawText(String.valueOf(calendar.c()), cx, baselineY, q);
        } else {
            if (isSelected) {
                canvas.drawText(String.valueOf(calendar.c()), cx, baselineY, calendar.e() ? r : calendar.d() && isInRange && isNoCurrentMonthView ? p : this.i);
            } else {
                canvas.drawText(String.valueOf(calendar.c()), cx, baselineY, calendar.e() ? r : calendar.d() && isInRange && isNoCurrentMonthView ? h : this.i);
            }
        }
    }
}
