// Stand-in for calendarview 3.7 (com.haibin.calendarview; not served): a month grid (6 weeks).
package com.haibin.calendarview;

import android.content.Context;

/**
 * There are always six week rows here, while the library's month view can show fewer rows,
 * depending on its month show mode.
 */
public abstract class BaseMonthView extends BaseView {

    protected int mYear;
    protected int mMonth;
    protected int mLineCount = 6;

    public BaseMonthView(Context context) {
        super(context);
    }

    final void initMonthWithDate(int year, int month) {
        mYear = year;
        mMonth = month;
        mItems = CalendarUtil.monthItems(year, month, mDelegate);
        applySchemes();
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(mItemHeight * mLineCount, MeasureSpec.EXACTLY));
    }

    @Override
    int getIndex() {
        computeItemWidth();
        if (mItemWidth <= 0 || mItemHeight <= 0) {
            return -1;
        }
        int col = (int) (mX - getPaddingLeft()) / mItemWidth;
        int row = (int) mY / mItemHeight;
        if (col < 0 || col > 6 || row < 0 || row >= mLineCount) {
            return -1;
        }
        return row * 7 + col;
    }

    final void computeItemWidth() {
        mItemWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / 7;
    }
}
