// Stand-in for calendarview 3.7 (com.haibin.calendarview; not served): a week row that draws as the
// multi select one does (the selected hook is told whether the days before and after are selected too).
package com.haibin.calendarview;

import android.content.Context;

public abstract class RangeWeekView extends MultiWeekView {

    public RangeWeekView(Context context) {
        super(context);
    }
}
