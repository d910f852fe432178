// Stand-in for calendarview 3.7 (com.haibin.calendarview; not served): a month grid that draws as the
// multi select one does (the selected hook is told whether the days before and after are selected too).
package com.haibin.calendarview;

import android.content.Context;

public abstract class RangeMonthView extends MultiMonthView {

    public RangeMonthView(Context context) {
        super(context);
    }
}
