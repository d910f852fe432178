/*
 * Shows the payment result screen after a course purchase, with a WeChat contact line and four
 * tappable views. ButterKnife binds the views, and ARouter's injector fills orderId from the
 * launching intent. initData sets the title and the contact text. All four clicks reach
 * onViewClicked, which branches on view id: it opens the study screen, routes to the order detail
 * screen with orderId, posts a finish message and closes, or copies the contact number to the
 * clipboard.
 */
package com.example.module_study.view.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.android.lib_common.base.BaseActivity;
import com.example.android.lib_common.event.EventBus;
import com.example.android.lib_common.event.EventMessage;
import com.example.android.lib_common.utils.ToastUtils;
import com.example.module_study.R;
import com.example.module_study.R2;

@Route(path = "/study/CoursePaymentActivity")
public class CoursePaymentActivity extends BaseActivity {
    @BindView(R2.id.bt_go_study)
    Button btGoStudy;
    @BindView(R2.id.bt_look_order)
    Button btLookOrder;
    @BindView(R2.id.tv_back_main)
    TextView tvBackMain;
    @BindView(R2.id.tv_wx_number)
    TextView tvWxNumber;
    @BindView(R2.id.tv_copy)
    TextView tvCopy;
    @Autowired
    String orderId;
    /**
     * One value feeds both the on-screen label and the copied clip, so what the user sees is
     * exactly what gets copied.
     */
    private String wxNumber="demo_wechat_01";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_pay_ment;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitleText("付款详情");
        titleLine.setVisibility(View.VISIBLE);
        // With wxNumber as declared, the label reads 添加微信：demo_wechat_01; the concatenation is why
        // the SetTextI18n lint warning is suppressed.
        tvWxNumber.setText("添加微信："+wxNumber);
    }

    @Override
    protected void initView() {

    }

    @OnClick({R2.id.bt_go_study, R2.id.bt_look_order, R2.id.tv_back_main,
            R2.id.tv_copy})
    public void onViewClicked(View view) {
        // The annotations use R2 ids, but this comparison uses R.id, because ids in a library
        // module's R are not compile-time constants.
        int id = view.getId();
        if (id == R.id.bt_go_study) {
            openActivity(GoStudyActivity.class);
            ToastUtils.show(context,"查看当前购买的课程详情");
        } else if (id == R.id.bt_look_order) {
            ToastUtils.show(context,"查看订单详情");
            // orderId is forwarded as is and may be null if the launching intent carried no extra.
            ARouter.getInstance().build("/mine/OrderDetailActivity")
                    .withString("orderId", orderId).navigation();
        } else if (id == R.id.tv_back_main) {
            // Posts the "finishActivity" message on the shared bus before this activity finishes
            // itself.
            EventBus.getDefault().post(new EventMessage("finishActivity"));
            finish();
        } else if (id == R.id.tv_copy) {
            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // "wxNumber" is only the clip's description label; the copied text is the value of
            // wxNumber.
            ClipData mClipData = ClipData.newPlainText("wxNumber", wxNumber);
            cm.setPrimaryClip(mClipData);
            ToastUtils.show(context,"复制成功");
        }
    }
}
