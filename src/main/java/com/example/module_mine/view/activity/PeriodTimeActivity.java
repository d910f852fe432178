/*
 * Lets the user pick a period for one of two kinds chosen by the "type" extra; initData switches
 * the title and field labels between the wording for 0 and for any other value. Tapping the date
 * row opens ChooseDateActivity for a result, and the returned calendar list is shown as a range in
 * tvDate.
 */
package com.example.module_mine.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.android.lib_common.base.BaseActivity;
import com.example.module_mine.R;
import com.haibin.calendarview.Calendar;

import java.util.List;

public class PeriodTimeActivity extends BaseActivity {
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_key_date)
    TextView tvKeyDate;
    @BindView(R.id.tv_key_time)
    TextView tvKeyTime;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.bt_save)
    Button btSave;
    private int type;//0.不接单时间，1.空闲时间

    @Override
    protected int getLayoutId() {
        return R.layout.activity_period_time;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A missing extra gives 0, the first kind.
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            setTitleText("添加不接单时间");
            tvKeyDate.setText("不接单日期");
            tvKeyTime.setText("不接单时间");
        } else {
            setTitleText("添加空闲时间");
            tvKeyDate.setText("空闲日期");
            tvKeyTime.setText("空闲时间");
        }
    }

    @Override
    protected void initView() {

    }

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, PeriodTimeActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @OnClick({R.id.ll_date, R.id.ll_time, R.id.bt_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_date:
                // Request code 25 must match the check in onActivityResult.
                openActivityForResult(ChooseDateActivity.class, 25);
                break;
            case R.id.ll_time:
                break;
            case R.id.bt_save:
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 25 updates the date; cancelled or other results are
        // ignored.
        if (resultCode == RESULT_OK && requestCode == 25) {
            // Shows the first and last selected days joined by "至"; e.g. days d1, d2, d3 show
            // "d1至d3", and a single day appears on both sides.
            List<Calendar> calendars = (List<Calendar>) data.getSerializableExtra("calendar");
            tvDate.setText(calendars.get(0).toString() + "至" + calendars.get(calendars.size() - 1).toString());
        }
    }
}
