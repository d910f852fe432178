// Stand-in for calendarview 3.7 (com.haibin.calendarview; not served): a calendar of one month at a
// time (week names, a month grid drawn by the layout's month_view class, a week row by week_view when
// its CalendarLayout shrinks). A tap selects days by the select mode (default / multi) within the
// range, asking the intercept listener first; a horizontal swipe changes the month. setSchemeDate
// marks days.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The library pages months and weeks in view pagers with a sliding animation and also offers a
 * year picker. This stub instead redraws a single month grid and week row in place. On release, a
 * horizontal swipe longer than twice the touch slop moves to the next or previous month at once.
 */
public class CalendarView extends FrameLayout {

    private final CalendarViewDelegate mDelegate;
    private final LinearLayout mContent;
    private final LinearLayout mWeekBar;
    private BaseMonthView mMonthView;
    private BaseWeekView mWeekView;
    private boolean mShowWeek;
    private float mDownX;
    private float mDownY;
    private final int mTouchSlop;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDelegate = new CalendarViewDelegate(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mContent = new LinearLayout(context);
        mContent.setOrientation(LinearLayout.VERTICAL);
        addView(mContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The week names here are plain text views 40dp high, while the library builds its week
        // bar from a class named in the layout and lets it be swapped.
        mWeekBar = new LinearLayout(context);
        String[] weeks = getResources().getStringArray(R.array.year_view_week_string_array);
        for (int i = 0; i < 7; i++) {
            TextView tv = new TextView(context);
            tv.setGravity(Gravity.CENTER);
            tv.setText(weeks[(i + mDelegate.getWeekStart() - 1) % 7]);
            tv.setTextColor(mDelegate.mWeekTextColor);
            mWeekBar.addView(tv, new LinearLayout.LayoutParams(0, BaseView.dip(context, 40), 1));
        }
        mContent.addView(mWeekBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setMonthView(load(mDelegate.mMonthViewClassPath));
        setWeekView(load(mDelegate.mWeekViewClassPath));
    }

    private static Class<?> load(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException(name, e);
        }
    }

    private <T> T create(Class<?> cls) {
        try {
            Constructor<?> constructor = cls.getConstructor(Context.class);
            @SuppressWarnings("unchecked")
            T view = (T) constructor.newInstance(getContext());
            return view;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public final void setMonthView(Class<?> cls) {
        if (mMonthView != null) {
            mContent.removeView(mMonthView);
        }
        mMonthView = create(cls);
        mMonthView.setup(this, mDelegate);
        mContent.addView(mMonthView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        mMonthView.setVisibility(mShowWeek ? GONE : VISIBLE);
        mMonthView.initMonthWithDate(mDelegate.mShownMonth.getYear(), mDelegate.mShownMonth.getMonth());
    }

    public final void setWeekView(Class<?> cls) {
        if (mWeekView != null) {
            mContent.removeView(mWeekView);
        }
        mWeekView = create(cls);
        mWeekView.setup(this, mDelegate);
        mContent.addView(mWeekView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        mWeekView.setVisibility(mShowWeek ? VISIBLE : GONE);
        mWeekView.setup(weekDay());
    }

    private Calendar weekDay() {
        Calendar selected = mDelegate.mSelectedCalendar;
        if (selected != null && selected.isSameMonth(mDelegate.mShownMonth)) {
            return selected;
        }
        return mDelegate.mShownMonth;
    }

    /** Month grid or week row (CalendarLayout's shrink / expand). */
    void showWeekView(boolean showWeek) {
        mShowWeek = showWeek;
        mMonthView.setVisibility(showWeek ? GONE : VISIBLE);
        mWeekView.setVisibility(showWeek ? VISIBLE : GONE);
        mWeekView.setup(weekDay());
    }

    // ---- range, date ----

    public final void setRange(int minYear, int minYearMonth, int minYearDay,
                               int maxYear, int maxYearMonth, int maxYearDay) {
        Calendar min = CalendarUtil.of(minYear, minYearMonth, minYearDay);
        Calendar max = CalendarUtil.of(maxYear, maxYearMonth, maxYearDay);
        mDelegate.mMinYear = min.getYear();
        mDelegate.mMinYearMonth = min.getMonth();
        mDelegate.mMinYearDay = min.getDay();
        mDelegate.mMaxYear = max.getYear();
        mDelegate.mMaxYearMonth = max.getMonth();
        mDelegate.mMaxYearDay = max.getDay();
        if (mDelegate.mSelectedCalendar != null && !mDelegate.isInRange(mDelegate.mSelectedCalendar)) {
            mDelegate.mSelectedCalendar = min;
        }
        Calendar shown = mDelegate.mShownMonth;
        if (!mDelegate.isMonthInRange(shown.getYear(), shown.getMonth())) {
            Calendar to = shown.compareTo(min) < 0 ? min : max;
            mDelegate.mShownMonth = CalendarUtil.of(to.getYear(), to.getMonth(), 1);
        }
        refresh();
    }

    public int getCurDay() {
        return mDelegate.getCurrentDay().getDay();
    }

    public int getCurMonth() {
        return mDelegate.getCurrentDay().getMonth();
    }

    public int getCurYear() {
        return mDelegate.getCurrentDay().getYear();
    }

    public void scrollToNext() {
        // This moves a whole month even while the week row is shown, whereas the library moves the
        // week row on by one week in that state.
        Calendar m = mDelegate.mShownMonth;
        showMonth(m.getMonth() == 12 ? m.getYear() + 1 : m.getYear(), m.getMonth() == 12 ? 1 : m.getMonth() + 1);
    }

    public void scrollToPre() {
        Calendar m = mDelegate.mShownMonth;
        showMonth(m.getMonth() == 1 ? m.getYear() - 1 : m.getYear(), m.getMonth() == 1 ? 12 : m.getMonth() - 1);
    }

    private void showMonth(int year, int month) {
        showMonth(year, month, true);
    }

    /** Shows the month and tells the listeners; the default mode selects its first day (or today). */
    private void showMonth(int year, int month, boolean defaultSelect) {
        if (!mDelegate.isMonthInRange(year, month)) {
            return;
        }
        Calendar old = mDelegate.mShownMonth;
        if (old.getYear() == year && old.getMonth() == month) {
            refresh();
            return;
        }
        mDelegate.mShownMonth = CalendarUtil.of(year, month, 1);
        Calendar selected = null;
        if (defaultSelect && mDelegate.mSelectMode == CalendarViewDelegate.SELECT_MODE_DEFAULT) {
            Calendar today = mDelegate.getCurrentDay();
            selected = today.isSameMonth(mDelegate.mShownMonth) ? today : mDelegate.mShownMonth;
            if (!mDelegate.isInRange(selected)) {
                selected = mDelegate.getMinRangeCalendar().isSameMonth(mDelegate.mShownMonth)
                        ? mDelegate.getMinRangeCalendar() : mDelegate.getMaxRangeCalendar();
            }
            mDelegate.mSelectedCalendar = selected;
        }
        refresh();
        if (old.getYear() != year && mDelegate.mYearChangeListener != null) {
            mDelegate.mYearChangeListener.onYearChange(year);
        }
        if (mDelegate.mMonthChangeListener != null) {
            mDelegate.mMonthChangeListener.onMonthChange(year, month);
        }
        if (selected != null && mDelegate.mCalendarSelectListener != null) {
            mDelegate.mCalendarSelectListener.onCalendarSelect(selected, false);
        }
    }

    private void refresh() {
        mMonthView.initMonthWithDate(mDelegate.mShownMonth.getYear(), mDelegate.mShownMonth.getMonth());
        mWeekView.setup(weekDay());
    }

    // ---- a tap on a day ----

    void onDayClick(Calendar calendar) {
        if (mDelegate.isIntercepted(calendar)) {
            mDelegate.mCalendarInterceptListener.onCalendarInterceptClick(calendar, true);
            return;
        }
        switch (mDelegate.mSelectMode) {
            case CalendarViewDelegate.SELECT_MODE_MULTI:
                if (!mDelegate.isInRange(calendar)) {
                    if (mDelegate.mCalendarMultiSelectListener != null) {
                        mDelegate.mCalendarMultiSelectListener.onCalendarMultiSelectOutOfRange(calendar);
                    }
                    return;
                }
                String key = calendar.toString();
                if (mDelegate.mSelectedCalendars.containsKey(key)) {
                    mDelegate.mSelectedCalendars.remove(key);
                } else {
                    if (mDelegate.mSelectedCalendars.size() >= mDelegate.mMaxMultiSelectSize) {
                        if (mDelegate.mCalendarMultiSelectListener != null) {
                            mDelegate.mCalendarMultiSelectListener.onMultiSelectOutOfSize(calendar, mDelegate.mMaxMultiSelectSize);
                        }
                        return;
                    }
                    mDelegate.mSelectedCalendars.put(key, calendar);
                }
                invalidateViews();
                if (mDelegate.mCalendarMultiSelectListener != null) {
                    mDelegate.mCalendarMultiSelectListener.onCalendarMultiSelect(calendar,
                            mDelegate.mSelectedCalendars.size(), mDelegate.mMaxMultiSelectSize);
                }
                break;
            // Every mode other than multi lands here and behaves as the default mode, while the
            // library also has single and range select modes with their own tap rules.
            default:
                if (!mDelegate.isInRange(calendar)) {
                    if (mDelegate.mCalendarSelectListener != null) {
                        mDelegate.mCalendarSelectListener.onCalendarOutOfRange(calendar);
                    }
                    return;
                }
                mDelegate.mSelectedCalendar = calendar;
                if (!calendar.isSameMonth(mDelegate.mShownMonth)) {
                    showMonth(calendar.getYear(), calendar.getMonth(), false);
                } else {
                    invalidateViews();
                }
                if (mDelegate.mCalendarSelectListener != null) {
                    mDelegate.mCalendarSelectListener.onCalendarSelect(calendar, true);
                }
        }
    }

    private void invalidateViews() {
        mMonthView.invalidate();
        mWeekView.invalidate();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                return Math.abs(dx) > mTouchSlop * 2 && Math.abs(dx) > Math.abs(ev.getY() - mDownY);
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - mDownX;
            if (Math.abs(dx) > mTouchSlop * 2) {
                if (dx < 0) {
                    scrollToNext();
                } else {
                    scrollToPre();
                }
            }
        }
        return true;
    }

    // ---- select modes ----

    public final void setSelectMultiMode() {
        mDelegate.mSelectedCalendars.clear();
        mDelegate.mSelectMode = CalendarViewDelegate.SELECT_MODE_MULTI;
        invalidateViews();
    }

    public final void setMaxMultiSelectSize(int maxMultiSelectSize) {
        mDelegate.mMaxMultiSelectSize = maxMultiSelectSize;
    }

    public final List<Calendar> getMultiSelectCalendars() {
        List<Calendar> calendars = new ArrayList<>(mDelegate.mSelectedCalendars.values());
        Collections.sort(calendars);
        return calendars;
    }

    public final void putMultiSelect(Calendar... calendars) {
        for (Calendar c : calendars) {
            if (c != null && !mDelegate.mSelectedCalendars.containsKey(c.toString())) {
                mDelegate.mSelectedCalendars.put(c.toString(), c);
            }
        }
        invalidateViews();
    }

    // ---- marks ----

    /** Marks days: keys are Calendar.toString() of the day, values carry scheme and scheme colour. */
    public final void setSchemeDate(Map<String, Calendar> mSchemeDates) {
        mDelegate.mSchemeDatesMap = mSchemeDates;
        refresh();
    }

    // ---- colours ----

    public void setTextColor(int curDayTextColor, int curMonthTextColor, int otherMonthColor,
                             int curMonthLunarTextColor, int otherMonthLunarTextColor) {
        mDelegate.mCurDayTextColor = curDayTextColor;
        mDelegate.mCurrentMonthTextColor = curMonthTextColor;
        mDelegate.mOtherMonthTextColor = otherMonthColor;
        mDelegate.mCurMonthLunarTextColor = curMonthLunarTextColor;
        mDelegate.mOtherMonthLunarTextColor = otherMonthLunarTextColor;
        update();
    }

    public void setSelectedColor(int selectedThemeColor, int selectedTextColor, int selectedLunarTextColor) {
        mDelegate.mSelectedThemeColor = selectedThemeColor;
        mDelegate.mSelectedTextColor = selectedTextColor;
        mDelegate.mSelectedLunarTextColor = selectedLunarTextColor;
        update();
    }

    /** Redraws with the current colours and marks. */
    public void update() {
        mMonthView.updateStyle();
        mWeekView.updateStyle();
        refresh();
    }

    // ---- listeners ----

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        mDelegate.mYearChangeListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mDelegate.mMonthChangeListener = listener;
    }

    /** In the default mode the listener hears the selected day at once. */
    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mDelegate.mCalendarSelectListener = listener;
        if (listener != null && mDelegate.mSelectMode == CalendarViewDelegate.SELECT_MODE_DEFAULT
                && mDelegate.mSelectedCalendar != null && mDelegate.isInRange(mDelegate.mSelectedCalendar)) {
            mDelegate.applyScheme(mDelegate.mSelectedCalendar);
            listener.onCalendarSelect(mDelegate.mSelectedCalendar, false);
        }
    }

    public void setOnCalendarMultiSelectListener(OnCalendarMultiSelectListener listener) {
        mDelegate.mCalendarMultiSelectListener = listener;
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        mDelegate.mCalendarInterceptListener = listener;
        invalidateViews();
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarMultiSelectListener {
        void onCalendarMultiSelectOutOfRange(Calendar calendar);

        void onMultiSelectOutOfSize(Calendar calendar, int maxSize);

        void onCalendarMultiSelect(Calendar calendar, int curSize, int maxSize);
    }

    /** Days the listener intercepts cannot be selected; a tap on one goes to onCalendarInterceptClick. */
    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }
}
