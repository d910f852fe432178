/*
 * Screen built from activity_course_apply with a visible title line, whose two bound controls
 * share one click handler. The order button only shows a toast. The back link posts a
 * "finishActivity" message on the shared EventBus and then closes this activity.
 */
package com.example.module_study.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.android.lib_common.base.BaseActivity;
import com.example.android.lib_common.event.EventBus;
import com.example.android.lib_common.event.EventMessage;
import com.example.android.lib_common.utils.ToastUtils;
import com.example.module_study.R;

//课程详情
public class CourseApplyActivity extends BaseActivity {


    /**
     * Set by CourseApplyActivity_ViewBinding, not by initView.
     */
    @BindView(R.id.bt_look_order)
    Button btLookOrder;
    @BindView(R.id.tv_back_main)
    TextView tvBackMain;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_apply;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitleText("课程详情");
        titleLine.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.bt_look_order, R.id.tv_back_main})
    public void onViewClicked(View view) {
        // Both controls route here, so the view id picks the branch.
        int id = view.getId();
        if (id == R.id.bt_look_order) {
            ToastUtils.show(context, "查看订单详情");
        } else if (id == R.id.tv_back_main) {
            EventBus.getDefault().post(new EventMessage("finishActivity"));
            finish();
        }
    }


}
