// Stand-in for calendarview 3.7 (com.haibin.calendarview; not served): the base of the month and week
// views. It keeps the days shown (mItems), the paints a custom view draws with, the cell size and
// text baseline, and turns a tap on a cell into a selection by the calendar's select mode.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

public abstract class BaseView extends View implements View.OnClickListener {

    CalendarViewDelegate mDelegate;
    CalendarView mCalendarView;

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

    List<Calendar> mItems;
    protected int mItemHeight;
    protected int mItemWidth;
    protected float mTextBaseLine;
    float mX;
    float mY;

    public BaseView(Context context) {
        super(context);
        for (Paint p : new Paint[]{mCurMonthTextPaint, mOtherMonthTextPaint, mCurMonthLunarTextPaint,
                mSelectedLunarTextPaint, mOtherMonthLunarTextPaint, mSchemeLunarTextPaint, mSchemeTextPaint,
                mSelectTextPaint, mCurDayTextPaint, mCurDayLunarTextPaint}) {
            p.setAntiAlias(true);
            p.setTextAlign(Paint.Align.CENTER);
        }
        mCurMonthTextPaint.setFakeBoldText(true);
        mSchemeTextPaint.setFakeBoldText(true);
        mSelectTextPaint.setFakeBoldText(true);
        mCurDayTextPaint.setFakeBoldText(true);
        mSchemePaint.setAntiAlias(true);
        mSchemePaint.setStyle(Paint.Style.FILL);
        mSchemePaint.setStrokeWidth(2);
        mSelectedPaint.setAntiAlias(true);
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setStrokeWidth(2);
        setOnClickListener(this);
    }

    /** Called by CalendarView with its settings; sets the paints from them. */
    final void setup(CalendarView calendarView, CalendarViewDelegate delegate) {
        mCalendarView = calendarView;
        mDelegate = delegate;
        updateStyle();
        updateItemHeight();
    }

    final void updateStyle() {
        if (mDelegate == null) {
            return;
        }
        mCurDayTextPaint.setColor(mDelegate.mCurDayTextColor);
        mCurDayLunarTextPaint.setColor(mDelegate.mCurMonthLunarTextColor);
        mCurMonthTextPaint.setColor(mDelegate.mCurrentMonthTextColor);
        mOtherMonthTextPaint.setColor(mDelegate.mOtherMonthTextColor);
        mCurMonthLunarTextPaint.setColor(mDelegate.mCurMonthLunarTextColor);
        mSelectedLunarTextPaint.setColor(mDelegate.mSelectedLunarTextColor);
        mOtherMonthLunarTextPaint.setColor(mDelegate.mOtherMonthLunarTextColor);
        mSchemeLunarTextPaint.setColor(mDelegate.mSchemeLunarTextColor);
        mSchemeTextPaint.setColor(mDelegate.mSchemeTextColor);
        mSelectTextPaint.setColor(mDelegate.mSelectedTextColor);
        mSchemePaint.setColor(mDelegate.mSchemeThemeColor);
        mSelectedPaint.setColor(mDelegate.mSelectedThemeColor);
        for (Paint p : new Paint[]{mCurMonthTextPaint, mOtherMonthTextPaint, mSchemeTextPaint,
                mSelectTextPaint, mCurDayTextPaint}) {
            p.setTextSize(mDelegate.mDayTextSize);
        }
        for (Paint p : new Paint[]{mCurMonthLunarTextPaint, mSelectedLunarTextPaint, mOtherMonthLunarTextPaint,
                mSchemeLunarTextPaint, mCurDayLunarTextPaint}) {
            // Lunar text is sized at 0.7 of the day text here, while the library takes a separate
            // lunar text size setting.
            p.setTextSize(mDelegate.mDayTextSize * 0.7f);
        }
    }

    void updateItemHeight() {
        mItemHeight = mDelegate.mCalendarItemHeight;
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - metrics.descent + (metrics.bottom - metrics.top) / 2;
    }

    /** Puts the calendar's marks on the days shown. */
    final void applySchemes() {
        if (mItems != null) {
            for (Calendar c : mItems) {
                mDelegate.applyScheme(c);
            }
        }
    }

    /** Before each drawing, after the cell size is known. */
    protected void onPreviewHook() {
    }

    protected boolean isSelected(Calendar calendar) {
        return mDelegate.isSelected(calendar);
    }

    protected final boolean isInRange(Calendar calendar) {
        return mDelegate != null && mDelegate.isInRange(calendar);
    }

    /** Whether the calendar's intercept listener refuses this day. */
    protected boolean onCalendarIntercept(Calendar calendar) {
        return mDelegate.isIntercepted(calendar);
    }

    /** Index into mItems of the last touch, or -1. */
    abstract int getIndex();

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mX = event.getX();
            mY = event.getY();
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onClick(View v) {
        int index = getIndex();
        if (mItems == null || index < 0 || index >= mItems.size()) {
            return;
        }
        mCalendarView.onDayClick(mItems.get(index));
    }

    static int dip(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    static int color(String s) {
        return Color.parseColor(s);
    }
}
