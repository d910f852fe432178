// Stand-in for calendarview 3.7 (com.haibin.calendarview; not served): the layout that holds a
// CalendarView and shrinks it to the week row of the selected day, or expands it to the month.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {

    private boolean mExpand = true;

    public CalendarLayout(Context context) {
        this(context, null);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    private CalendarView calendarView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof CalendarView) {
                return (CalendarView) child;
            }
        }
        return null;
    }

    public boolean isExpand() {
        return mExpand;
    }

    public boolean expand() {
        return show(true);
    }

    public boolean shrink() {
        return show(false);
    }

    private boolean show(boolean expand) {
        CalendarView calendarView = calendarView();
        if (calendarView == null || mExpand == expand) {
            return false;
        }
        mExpand = expand;
        calendarView.showWeekView(!expand);
        return true;
    }
}
