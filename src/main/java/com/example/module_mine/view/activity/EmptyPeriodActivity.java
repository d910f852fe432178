/*
 * Free-period screen that shows one month at a time, with a year label and twelve month tabs kept
 * in step with the calendar. For each viewed month it asks CouponPresenter for schedule kind 1.
 * showSchedule turns the returned no-order and occupied days into coloured marks, shares them with
 * the custom month and week views, and recolours today's text when today is marked. The add button
 * opens a two-item menu that starts ChooseDateActivity. An OK result for request code 25 reloads
 * the month. The selectable flag, set by the tab and calendar callbacks, decides whether
 * onCalendarIntercept blocks a tap.
 */
package com.example.module_mine.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.android.lib_common.base.BaseActivity;
import com.example.android.lib_common.model.OccupyCalendar;
import com.example.android.lib_common.model.ResumeOrder;
import com.example.android.lib_common.view.CustomMonthView;
import com.example.android.lib_common.view.CustomWeekView;
import com.example.android.lib_common.widget.popup.PopupMenu;
import com.example.android.lib_common.widget.popup.PopupMenuItem;
import com.example.module_mine.R;
import com.example.module_mine.api.ScheduleContract;
import com.example.module_mine.presenter.CouponPresenter;
import com.google.android.material.tabs.TabLayout;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 空档期
 */
@Route(path = "/mine/EmptyPeriodActivity")
public class EmptyPeriodActivity extends BaseActivity
        implements ScheduleContract.ScheduleView, TabLayout.BaseOnTabSelectedListener, CalendarView.OnCalendarInterceptListener, CalendarView.OnCalendarSelectListener, CalendarView.OnMonthChangeListener {

    @BindView(R.id.tv_calendar_year)
    TextView tvCalendarYear;
    @BindView(R.id.tab_calendar_month)
    TabLayout tabCalendarMonth;
    @BindView(R.id.calendar_layout)
    CalendarLayout calendarLayout;
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.tv_empty_day)
    TextView tvEmptyDay;
    @BindView(R.id.ll_occupy)
    LinearLayout linearLayout;

    /**
     * onCalendarIntercept returns this flag, so true intercepts date taps. The calendar and month
     * callbacks set it true, and every tab selection after the first sets it false.
     */
    private boolean selectable = true;
    private int year = 0;
    /**
     * Tab labels in order, so a tab's index is month - 1; month 3 is tab index 2, labelled "3月".
     */
    private String[] months = new String[]{"1月", "2月", "3月", "4月", "5月", "6月", "7月", "8月", "9月", "10月", "11月", "12月"};
    /**
     * The posted runnable in initView resets this, so the first programmatic tab selection keeps
     * selectable true.
     */
    private boolean firstTabSelection = true;
    /**
     * Today's day, set once in initData. showSchedule compares against it, while month follows the
     * viewed month.
     */
    private int day;
    private int month;
    /**
     * All three maps are rebuilt on each showSchedule. allSchemes holds both kinds keyed by the
     * Calendar string, and the other two split it by scheme name.
     */
    private Map<String,com.haibin.calendarview.Calendar> allSchemes;
    private Map<String, com.haibin.calendarview.Calendar> occupiedSchemes;
    private Map<String, com.haibin.calendarview.Calendar> noOrderSchemes;

    @Override
    protected CouponPresenter createPresenter() {
        return new CouponPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_empty_period;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitleText("空档期");
        titleLine.setVisibility(View.VISIBLE);
        rightTextView.setText("添加");
        rightTextView.setTextColor(Color.parseColor("#ff7103"));
        rightTextView.setVisibility(View.VISIBLE);
        year = calendarView.getCurYear();
        day = calendarView.getCurDay();
        month = calendarView.getCurMonth();
        tvCalendarYear.setText(String.valueOf(year));

        tabCalendarMonth.addOnTabSelectedListener(this);
        // 设置日期拦截事件
        calendarView.setOnCalendarInterceptListener(this);
        // 设置月份切换监听
        calendarView.setOnMonthChangeListener(this);
        // 设置日期选择监听
        calendarView.setOnCalendarSelectListener(this);
        // All five text colours are the same grey until showSchedule finds a mark on today.
        calendarView.setTextColor(0xFF909090, 0xFF909090, 0xFF909090, 0xFF909090, 0xFF909090);
        // Unlike ChooseDateActivity, the range starts on today itself and runs to the end of
        // December ten years on.
        calendarView.setRange(year, month, day, year + 10, 12, 31);

    }

    @Override
    protected void initView() {
        for (int i = 0; i < months.length; i++) {
            tabCalendarMonth.addTab(tabCalendarMonth.newTab().setText(months[i]));
        }
        // Runs later from the view's message queue, after the tabs above have been added. It
        // resets both flags before selecting the current month's tab.
        tabCalendarMonth.post(new Runnable() {
            @Override
            public void run() {
                firstTabSelection = true;
                selectable = true;
                // requireNonNull throws if there is no tab at month - 1.
                Objects.requireNonNull(tabCalendarMonth.getTabAt(month - 1)).select();
            }
        });
        loadSchemes();
    }

    private void loadSchemes(){
        // Requests schedule kind 1 with the viewed year and month; CouponPresenter answers through
        // showSchedule.
        HashMap<String, Integer> params = new HashMap<>();
        params.put("year", year);
        params.put("month", month);
        ((CouponPresenter) presenter).getSchedule(1,params);
    }


    /**
     * 添加schemes
     *
     * @param year  年
     * @param month 月
     * @param day   日
     * @param color 颜色
     * @param str   描述
     * @return 日历对象
     */
    private com.haibin.calendarview.Calendar createScheme(int year, int month, int day, int color, String str) {
        com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(str);
        return calendar;
    }

    @OnClick({R.id.tv_calendar_year})
    public void onViewClicked(View view) {
        // A tap on the year label currently does nothing.
        if (view.getId() == R.id.tv_calendar_year) {
            // 点击年份暂不处理
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.tv_right) {
            // The add button shows a popup with two text-only items anchored to the right title
            // text.
            PopupMenu popupMenu = new PopupMenu(this);
            List<PopupMenuItem> popupMenuItems = new ArrayList<>();
            popupMenuItems.add(new PopupMenuItem("不接单时间"));
            popupMenuItems.add(new PopupMenuItem("空闲时间"));
            popupMenu.setShowIcons(false)
                    .setDimOnDismiss(true)
                    .setAnimationEnabled(true)
                    .setAnimationStyle(R.style.TRM_ANIM_STYLE)
                    .addItems(popupMenuItems)
                    .setOnItemClickListener(new PopupMenu.OnItemClickListener (){
                        @Override
                        public void onItemClick(int index) {
                            // The item index becomes the type extra: 0 for "不接单时间" and 1 for
                            // "空闲时间". ChooseDateActivity sends it back as "type" when it saves.
                            ChooseDateActivity.start(activity,index);
                        }
                    })
                    .show(rightTextView,-150,0);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with request code 25, the code ChooseDateActivity.start uses, reloads the
        // month; a cancelled return changes nothing.
        if (resultCode == RESULT_OK && requestCode == 25){
            loadSchemes();
        }
    }

    @Override
    public boolean onCalendarIntercept(com.haibin.calendarview.Calendar calendar) {
        // Every date tap is intercepted while selectable is true and goes through while it is
        // false.
        return selectable;
    }

    @Override
    public void onCalendarInterceptClick(com.haibin.calendarview.Calendar calendar, boolean isClick) {
    }

    /**
     * 月份切换时同步年份与月份标签，并重新加载数据
     * @param year  年份
     * @param month 月份
     */
    @Override
    public void onMonthChange(int year, int month) {
        try {
            // Each month switch first sets selectable true, and selecting the matching tab below
            // may set it back to false.
            selectable = true;
            tvCalendarYear.setText(String.valueOf(year));
            this.year = year;
            this.month = month;
            // The tab is selected, and the month reloaded, only when a tab exists at month - 1.
            // Selecting a tab that is already selected fires onTabReselected instead of
            // onTabSelected, so selectable then stays true.
            if (tabCalendarMonth != null) if (tabCalendarMonth.getTabAt(month - 1) != null) {
                Objects.requireNonNull(tabCalendarMonth.getTabAt(month - 1)).select();
                loadSchemes();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The first selection after the flag is reset keeps selectable true and clears the flag,
        // so every later selection sets selectable false.
        if (firstTabSelection) {
            selectable = true;
            firstTabSelection = false;
        } else {
            selectable = false;
        }
        tab.getPosition();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {
    }

    @Override
    public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
        // The selection colour follows the tapped day's mark: white for an unmarked day, orange
        // for "no_order_time", and light grey for "occupy_time". Any other scheme keeps the
        // current colours.
        selectable = true;
        if(!calendar.hasScheme()){
            calendarView.setSelectedColor(0xffffffff, 0xFF909090, 0xFF909090);
        }else {
            String scheme = calendar.getScheme();
            switch (scheme){
                case "no_order_time":
                    calendarView.setSelectedColor(0xffff7103, 0xffffffff, 0xffffffff);
                    break;
                case "occupy_time":
                    calendarView.setSelectedColor(0xffe4e4e4, 0xffffffff, 0xffffffff);
                    break;
                default:
                    break;
            }

        }
    }

    @Override
    public void showSchedule(OccupyCalendar occupyCalendar) {
        occupiedSchemes = new HashMap<>();
        allSchemes = new HashMap<>();
        noOrderSchemes = new HashMap<>();
        // Every mark uses the year and month from the response, not the year and month held in the
        // fields.
        int month = occupyCalendar.getMonth();
        int year = occupyCalendar.getYear();

        List<Integer> noOrderDates = occupyCalendar.getSchedule().getNoOrderDates();
        List<Integer> occupyDates = occupyCalendar.getSchedule().getOccupyDates();
        for (int i = 0; i < noOrderDates.size(); i++) {
            String key = createScheme(year, month, noOrderDates.get(i), 0xffff7103, "no_order_time").toString();
            com.haibin.calendarview.Calendar value = createScheme(year, month, noOrderDates.get(i), 0xffff7103, "no_order_time");
            allSchemes.put(key,value);
        }
        // Occupied days are added after no-order days. A day that appears in both lists gets the
        // same key built from its date, so it ends up marked "occupy_time".
        for (int i = 0; i < occupyDates.size(); i++) {
            String key = createScheme(year, month, occupyDates.get(i), 0xffe4e4e4, "occupy_time").toString();
            com.haibin.calendarview.Calendar value = createScheme(year, month, occupyDates.get(i), 0xffe4e4e4, "occupy_time");
            allSchemes.put(key,value);
        }
        calendarView.setSchemeDate(allSchemes);
        // Splits the combined map by scheme name, so a date can only land in one of the two maps.
        for (Map.Entry<String, com.haibin.calendarview.Calendar> entry : allSchemes.entrySet()) {
                switch (entry.getValue().getScheme()){
                    case "no_order_time":
                        noOrderSchemes.put(entry.getKey(),entry.getValue());
                        break;
                    case "occupy_time":
                        occupiedSchemes.put(entry.getKey(),entry.getValue());
                        break;
                    default:
                        break;
                }
        }
        // Passes both maps to the custom month and week views through their static addSchemes.
        CustomMonthView.addSchemes(noOrderSchemes,occupiedSchemes);
        CustomWeekView.addSchemes(noOrderSchemes,occupiedSchemes);
        for (com.haibin.calendarview.Calendar cld : allSchemes.values()) {
                // Tests each mark against today's day and the viewed month and year in the fields.
                // A match of either kind makes the first text colour white and keeps the other
                // colours grey.
                if (cld.getDay() == day&&(cld.getMonth() == this.month) &&(cld.getYear() == this.year)){
                    // 当天有标记时调整日历文字颜色
                    switch (cld.getScheme()){
                        case "no_order_time":
                            calendarView.setTextColor(0xffffffff, 0xFF909090,0xFF909090, 0xFF909090, 0xFF909090);
                            break;
                        case "occupy_time":
                            calendarView.setTextColor(0xffffffff, 0xFF909090,0xFF909090, 0xFF909090, 0xFF909090);
                            break;
                        default:
                            break;
                    }
            }
        }
    }

    @Override
    public void showSetResult(ResumeOrder resumeOrder) {

    }
}
