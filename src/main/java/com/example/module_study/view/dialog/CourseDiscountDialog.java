/*
 * Shows a bottom-anchored dialog that lists coupons in a RecyclerView and opens GiftBagActivity
 * from its discount or gift row. The base class uses getLayoutId's layout and calls initView to
 * set up the list before initData gives it an adapter. onStart then sizes the window and the root
 * linearLayout. onViewClicked handles the three clickable views bound through R2 ids.
 */
package com.example.module_study.view.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.android.lib_common.base.BaseDialogFragment;
import com.example.module_study.R;
import com.example.module_study.R2;
import com.example.module_study.view.activity.GiftBagActivity;
import com.example.module_study.view.adapter.CourseCouponAdapter;

import java.util.ArrayList;
import java.util.List;

public class CourseDiscountDialog extends BaseDialogFragment {
    @BindView(R2.id.iv_close)
    ImageView ivClose;
    @BindView(R2.id.tv_discount_name)
    TextView tvDiscountName;
    @BindView(R2.id.tv_discount_content)
    TextView tvDiscountContent;
    @BindView(R2.id.ll_discount)
    LinearLayout llDiscount;
    @BindView(R2.id.tv_gift_name)
    TextView tvGiftName;
    @BindView(R2.id.tv_gift_content)
    TextView tvGiftContent;
    @BindView(R2.id.ll_gift)
    LinearLayout llGift;
    @BindView(R2.id.rv_coupon)
    RecyclerView rvCoupon;
    @BindView(R2.id.linearLayout)
    LinearLayout linearLayout;
    private View rootView;
    /**
     * Backing list for the coupon adapter; initData fills it with the strings "0" to "9" before
     * handing it to the adapter.
     */
    private List<String> couponNames = new ArrayList<>();

    /**
     * Takes no parameters, so the Bundle it attaches is empty.
     */
    public static CourseDiscountDialog newInstance() {
        CourseDiscountDialog dialog = new CourseDiscountDialog();
        Bundle args = new Bundle();
        dialog.setArguments(args);
        return dialog;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.dialog_course_discount;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        rvCoupon.setLayoutManager(new LinearLayoutManager(context));
        // Disables nested scrolling, so the list does not take part in nested scroll dispatch with
        // its parent layouts.
        rvCoupon.setNestedScrollingEnabled(false);
    }

    @Override
    protected void initData() {
        for (int i=0;i<10;i++){
            couponNames.add(String.valueOf(i));
        }
        CourseCouponAdapter courseCouponAdapter = new CourseCouponAdapter(R.layout.item_course_coupon,couponNames);
        rvCoupon.setAdapter(courseCouponAdapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        window.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
        window.setWindowAnimations(com.example.android.lib_common.R.style.BottomDialogStyle);  // 添加动画
        // The window spans the full width and wraps its content, so the dialog's height comes from
        // the root layout sized below.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();//linearLayout是dialog布局中的layout
        layoutParams.width =  WindowManager.LayoutParams.MATCH_PARENT;
        // 高度为屏幕高度的五分之四
        layoutParams.height = windowMetrics[1].intValue() - windowMetrics[1].intValue() / 5;
        linearLayout.setLayoutParams(layoutParams);

    }

    @OnClick({R2.id.iv_close, R2.id.ll_gift,R2.id.ll_discount})
    public void onViewClicked(View view) {
        // R2 ids feed the annotation, while the body compares R ids with if/else, because in a
        // library module R ids are not compile-time constants and cannot be switch cases.
        int i = view.getId();
        if (i == R.id.iv_close) {
           dismiss();
        }else if (i == R.id.ll_discount) {
            // The discount and gift rows start GiftBagActivity with the same arguments.
            GiftBagActivity.start(activity,false,1, 27);
        }else if (i == R.id.ll_gift) {
            GiftBagActivity.start(activity,false,1, 27);
        }
    }
}
