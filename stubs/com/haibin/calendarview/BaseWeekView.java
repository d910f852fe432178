// Stand-in for calendarview 3.7 (com.haibin.calendarview; not served): one week row.
package com.haibin.calendarview;

import android.content.Context;

public abstract class BaseWeekView extends BaseView {

    public BaseWeekView(Context context) {
        super(context);
    }

    final void setup(Calendar day) {
        mItems = CalendarUtil.weekItems(day, mDelegate);
        applySchemes();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(mItemHeight, MeasureSpec.EXACTLY));
    }

    @Override
    int getIndex() {
        computeItemWidth();
        if (mItemWidth <= 0) {
            return -1;
        }
        int col = (int) (mX - getPaddingLeft()) / mItemWidth;
        return col < 0 || col > 6 ? -1 : col;
    }

    final void computeItemWidth() {
        mItemWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / 7;
    }
}
