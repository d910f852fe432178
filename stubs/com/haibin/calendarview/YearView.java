// Stand-in for calendarview 3.7 (com.haibin.calendarview; not served): one small month of the year
// page (month title, week names, days), drawn through the hooks a custom year view overrides.
// Tapping it opens that month in the calendar.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.util.List;

public abstract class YearView extends View {

    CalendarViewDelegate mDelegate;

    protected Paint mCurMonthTextPaint = new Paint();
    protected Paint mOtherMonthTextPaint = new Paint();
    protected Paint mCurMonthLunarTextPaint = new Paint();
    protected Paint mSelectedLunarTextPaint = new Paint();
    protected Paint mOtherMonthLunarTextPaint = new Paint();
    protected Paint mSchemeLunarTextPaint = new Paint();
    protected Paint mSchemePaint = new Paint();
    protected Paint mSelectedPaint = new Paint();
    protected Paint mSchemeTextPaint = new Paint();
    protected Paint mSelectTextPaint = new Paint();
    protected Paint mCurDayTextPaint = new Paint();
    protected Paint mCurDayLunarTextPaint = new Paint();
    protected Paint mMonthTextPaint = new Paint();
    protected Paint mWeekTextPaint = new Paint();

    List<Calendar> mItems;
    protected int mItemHeight;
    protected int mItemWidth;
    protected float mTextBaseLine;
    protected float mMonthTextBaseLine;
    protected float mWeekTextBaseLine;
    protected int mYear;
    protected int mMonth;
    protected int mLineCount = 6;
    private int mMonthHeight;
    private int mWeekHeight;

    public YearView(Context context) {
        super(context);
        for (Paint p : new Paint[]{mCurMonthTextPaint, mOtherMonthTextPaint, mCurMonthLunarTextPaint,
                mSelectedLunarTextPaint, mOtherMonthLunarTextPaint, mSchemeLunarTextPaint, mSchemeTextPaint,
                mSelectTextPaint, mCurDayTextPaint, mCurDayLunarTextPaint, mMonthTextPaint, mWeekTextPaint}) {
            p.setAntiAlias(true);
            p.setTextAlign(Paint.Align.CENTER);
        }
        mMonthTextPaint.setTextAlign(Paint.Align.LEFT);
        mMonthTextPaint.setFakeBoldText(true);
        mSchemePaint.setAntiAlias(true);
        mSchemePaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setAntiAlias(true);
        mSelectedPaint.setStyle(Paint.Style.FILL);
    }

    final void init(CalendarViewDelegate delegate, int year, int month) {
        mDelegate = delegate;
        mYear = year;
        mMonth = month;
        float density = getResources().getDisplayMetrics().density;
        mMonthHeight = (int) (24 * density);
        mWeekHeight = (int) (16 * density);
        mCurMonthTextPaint.setColor(delegate.mCurrentMonthTextColor);
        mOtherMonthTextPaint.setColor(delegate.mOtherMonthTextColor);
        mCurDayTextPaint.setColor(delegate.mCurDayTextColor);
        mSchemeTextPaint.setColor(delegate.mSchemeTextColor);
        mSelectTextPaint.setColor(delegate.mSelectedTextColor);
        mSchemePaint.setColor(delegate.mSchemeThemeColor);
        mSelectedPaint.setColor(delegate.mSelectedThemeColor);
        mMonthTextPaint.setColor(delegate.mCurrentMonthTextColor);
        mWeekTextPaint.setColor(delegate.mWeekTextColor);
        float small = 9 * getResources().getDisplayMetrics().scaledDensity;
        for (Paint p : new Paint[]{mCurMonthTextPaint, mOtherMonthTextPaint, mSchemeTextPaint, mSelectTextPaint,
                mCurDayTextPaint, mWeekTextPaint}) {
            p.setTextSize(small);
        }
        mMonthTextPaint.setTextSize(small * 1.4f);
        mItems = CalendarUtil.monthItems(year, month, delegate);
        for (Calendar c : mItems) {
            delegate.applyScheme(c);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mItems == null) {
            return;
        }
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        mItemWidth = width / 7;
        mItemHeight = (getHeight() - mMonthHeight - mWeekHeight) / mLineCount;
        mMonthTextBaseLine = baseLine(mMonthTextPaint, mMonthHeight);
        mWeekTextBaseLine = baseLine(mWeekTextPaint, mWeekHeight);
        mTextBaseLine = baseLine(mCurMonthTextPaint, mItemHeight);
        onPreviewHook();
        onDrawMonth(canvas, mYear, mMonth, getPaddingLeft(), 0, width, mMonthHeight);
        for (int i = 0; i < 7; i++) {
            onDrawWeek(canvas, (i + mDelegate.getWeekStart() - 1) % 7, getPaddingLeft() + i * mItemWidth, mMonthHeight,
                    mItemWidth, mWeekHeight);
        }
        for (int i = 0; i < mLineCount * 7; i++) {
            Calendar calendar = mItems.get(i);
            if (!calendar.isCurrentMonth()) {
                continue;
            }
            int x = getPaddingLeft() + (i % 7) * mItemWidth;
            int y = mMonthHeight + mWeekHeight + (i / 7) * mItemHeight;
            boolean isSelected = mDelegate.isSelected(calendar);
            boolean hasScheme = calendar.hasScheme();
            if (hasScheme) {
                boolean isDrawSelected = false;
                if (isSelected) {
                    isDrawSelected = onDrawSelected(canvas, calendar, x, y, true);
                }
                if (isDrawSelected || !isSelected) {
                    mSchemePaint.setColor(calendar.getSchemeColor() != 0 ? calendar.getSchemeColor() : mDelegate.mSchemeThemeColor);
                    onDrawScheme(canvas, calendar, x, y);
                }
            } else if (isSelected) {
                onDrawSelected(canvas, calendar, x, y, false);
            }
            onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
        }
    }

    private static float baseLine(Paint paint, int height) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        return height / 2f - metrics.descent + (metrics.bottom - metrics.top) / 2;
    }

    protected void onPreviewHook() {
    }

    protected abstract void onDrawMonth(Canvas canvas, int year, int month, int x, int y, int width, int height);

    protected abstract void onDrawWeek(Canvas canvas, int week, int x, int y, int width, int height);

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);
}
