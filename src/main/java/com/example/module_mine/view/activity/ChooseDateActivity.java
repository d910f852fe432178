/*
 * Picks future days for a schedule entry. For each month shown it asks CouponPresenter for
 * schedule kind 2 with that year and month. showSchedule marks the returned days as "occupy_time",
 * and onCalendarIntercept then blocks those days. Save turns the selection into a JSON body sent
 * through setSchedule. When showSetResult is called, the selected calendars go back to the caller
 * as an OK result and the screen finishes.
 */
package com.example.module_mine.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.android.lib_common.base.BaseActivity;
import com.example.android.lib_common.model.OccupyCalendar;
import com.example.android.lib_common.model.ResumeOrder;
import com.example.android.lib_common.utils.ToastUtils;
import com.example.module_mine.R;
import com.example.module_mine.api.ScheduleContract;
import com.example.module_mine.presenter.CouponPresenter;
import com.haibin.calendarview.CalendarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 *   选择日期
 */
@Route(path = "/mine/ChooseDateActivity")
public class ChooseDateActivity extends BaseActivity
        implements ScheduleContract.ScheduleView, CalendarView.OnCalendarInterceptListener, CalendarView.OnCalendarMultiSelectListener, CalendarView.OnMonthChangeListener, CalendarView.OnYearChangeListener {

    @BindView(R.id.calendarView)
    CalendarView calendarView;
    /**
     * Holds the year and month being viewed. loadSchemes sends them, and onMonthChange updates
     * them.
     */
    private int year;
    private int month;
    private int day;
    /**
     * Rebuilt on every save as year-month-day strings.
     */
    private List<String> selectedDates;
    /**
     * Type code from the launching intent, -1 when it is absent; it is sent as "type" in the save
     * body.
     */
    private int type;

    @Override
    protected CouponPresenter createPresenter() {
        return new CouponPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_date;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        titleLine.setVisibility(View.VISIBLE);
        rightTextView.setText("保存");
        rightTextView.setTextColor(Color.parseColor("#ff7103"));
        rightTextView.setVisibility(View.VISIBLE);
        calendarView.setOnYearChangeListener(this);
        // 设置日期多选监听
        calendarView.setOnCalendarMultiSelectListener(this);
        // 设置日期拦截事件
        calendarView.setOnCalendarInterceptListener(this);
        // 设置月份切换监听
        calendarView.setOnMonthChangeListener(this);


        year = calendarView.getCurYear();
        month = calendarView.getCurMonth();
        day = calendarView.getCurDay();
        setTitleText(year + "年" + month + "月");
        // The range runs from the day after today to the end of December ten years on, so today
        // and past days cannot be picked. For example, month 3 day 15 of year Y gives Y-3-16
        // through (Y+10)-12-31.
        calendarView.setRange(year, month, day + 1, year + 10, 12, 31);

        // Uses multi-select mode with the cap set to Integer.MAX_VALUE, so onMultiSelectOutOfSize
        // is in practice not reached.
        calendarView.setSelectMultiMode();
        // 设置最大多选数量
        calendarView.setMaxMultiSelectSize(Integer.MAX_VALUE);

        // 设置日历选中颜色
        calendarView.setSelectedColor(0xffff7103, 0xffffffff, 0xffffffff);
        calendarView.update();
        type = getIntent().getIntExtra("type", -1);

    }

    @Override
    protected void initView() {
        // Loads only the starting month here; each later month switch reloads through
        // onMonthChange.
        loadSchemes();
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

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        // Save: an empty selection shows a prompt and sends nothing.
        if (id == R.id.tv_right) {
            try {
                List<com.haibin.calendarview.Calendar> mSelectCalendars = calendarView.getMultiSelectCalendars();
                if (mSelectCalendars.size() == 0) {
                    ToastUtils.show(context, "请选择添加的日期");
                    return;
                }
                selectedDates = new ArrayList<>();
                for (int i = 0; i < mSelectCalendars.size(); i++) {
                    com.haibin.calendarview.Calendar c = mSelectCalendars.get(i);
                    // Parts are not zero-padded, so month 3 and day 5 of year Y give "Y-3-5".
                    StringBuilder sb = new StringBuilder()
                            .append(c.getYear()).append("-")
                            .append(c.getMonth()).append("-")
                            .append(c.getDay());
                    selectedDates.add(sb.toString());
                }
                // Builds a body of the form {"type":type,"data_list":[...]}. For example, type 1
                // with one picked day gives {"type":1,"data_list":["Y-3-5"]}.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("type",type);
                JSONArray jsonArray = new JSONArray();
                for (String selectedDate : selectedDates) {
                    jsonArray.put(selectedDate);
                }
                jsonObject.put("data_list",jsonArray);
                String jsonString = jsonObject.toString();
                ((CouponPresenter) presenter).setSchedule(jsonString);

            } catch (Exception e) {
                // If building the body fails, the error is only printed, setSchedule is not
                // called, and the user sees no message.
                e.printStackTrace();
            }

        } else if (id == R.id.tv_title) {
            // A tap on the title shows the current title text, such as the viewed year and month.
            ToastUtils.show(context, titleView.getText().toString());
        }
    }

    /**
     * 月份变化事件
     * @param year 年份
     * @param month 月份数
     */
    @Override
    public void onMonthChange(int year, int month) {
        // Storing the new year and month first makes loadSchemes request the schedule for the
        // month now shown.
        setTitleText(year + "年" + month + "月");
        this.year = year;
        this.month = month;
        loadSchemes();
    }



    @Override
    public boolean onCalendarIntercept(com.haibin.calendarview.Calendar calendar) {
        // Only days that showSchedule marked "occupy_time" are intercepted; days with no scheme
        // (null) stay selectable.
        if (calendar.getScheme() == null){
            return false;
        }
        if (calendar.getScheme().equals("occupy_time")){
            return true;
        }
        return false;
    }

    /**
     * 点击已被拦截（已占用）的日期时提示
     *
     * @param calendar 日历
     * @param isClick  是否点击
     */
    @Override
    public void onCalendarInterceptClick(com.haibin.calendarview.Calendar calendar, boolean isClick) {
        ToastUtils.show(context,"该日期已占用，不可添加");
    }

    @Override
    public void onMultiSelectOutOfSize(com.haibin.calendarview.Calendar calendar, int mSelectCount) {
        ToastUtils.show(context,"超过最大选择数量 ："+mSelectCount);
    }

    @Override
    public void onCalendarMultiSelectOutOfRange(com.haibin.calendarview.Calendar calendar) {
    }

    @Override
    public void onCalendarMultiSelect(com.haibin.calendarview.Calendar calendar, int viewWidth, int viewHeight) {
        // The title follows the tapped day, but only the year field is updated; month keeps the
        // value from the last month change.
        setTitleText(calendar.getYear() + "年" + calendar.getMonth() + "月");
        year = calendar.getYear();
    }

    @Override
    public void onYearChange(int mSelectCount) {
    }

    /**
     * Opens the screen for result with request code 25, which is the code
     * EmptyPeriodActivity.onActivityResult checks before it reloads.
     */
    public static void start(Activity activity, int type) {
        Intent intent = new Intent(activity, ChooseDateActivity.class);
        intent.putExtra("type",type);
        activity.startActivityForResult(intent,25);
    }

    @Override
    public void showSchedule(OccupyCalendar occupyCalendar) {
        // Each occupied day gets a mark with the year and month from the response, keyed by the
        // string form of an equal Calendar. The finished map is passed to the view with
        // setSchemeDate.
        Map<String, com.haibin.calendarview.Calendar> schemesMap = new HashMap<>();
        int month = occupyCalendar.getMonth();
        int year = occupyCalendar.getYear();
        List<Integer> occupyDates = occupyCalendar.getOccupyDate();
        for (int i = 0; i < occupyDates.size(); i++) {
            String key = createScheme(year, month, occupyDates.get(i), 0xFFffffff, "occupy_time").toString();
            com.haibin.calendarview.Calendar value = createScheme(year, month, occupyDates.get(i), 0xFFffffff, "occupy_time");
            schemesMap.put(key,value);
        }
        calendarView.setSchemeDate(schemesMap);
    }

    @Override
    public void showSetResult(ResumeOrder resumeOrder) {
        // Returns a copy of the current selection under the "calendar" extra with RESULT_OK, then
        // closes.
        setResult(RESULT_OK,new Intent().putExtra("calendar", new ArrayList<>(calendarView.getMultiSelectCalendars())));
        finish();
    }

    private void loadSchemes(){
        // Requests schedule kind 2 with the viewed year and month; the reply arrives through
        // showSchedule.
        HashMap<String, Integer> params = new HashMap<>();
        params.put("year", year);
        params.put("month", month);
        ((CouponPresenter) presenter).getSchedule(2,params);
    }
}
