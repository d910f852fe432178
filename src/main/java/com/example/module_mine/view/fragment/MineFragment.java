/*
 * Profile page that masks the displayed phone number, applies its own status bar style and turns
 * taps on its items into navigation. onViewClicked receives every click listed in its annotation
 * and picks a destination by view ID. Most targets open through openActivity; orders use
 * OrderActivity.start; job and study screens use ARouter path strings. The fragment keeps no state
 * of its own beyond the bound views.
 */
package com.example.module_mine.view.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.android.lib_common.base.BaseFragment;
import com.example.android.lib_common.widget.CircleImageView;
import com.example.module_mine.R;
import com.example.module_mine.R2;
import com.example.module_mine.view.activity.CardCouponActivity;
import com.example.module_mine.view.activity.EmptyPeriodActivity;
import com.example.module_mine.view.activity.FeedBackActivity;
import com.example.module_mine.view.activity.MessageActivity;
import com.example.module_mine.view.activity.OrderActivity;
import com.example.module_mine.view.activity.SetActivity;
import com.example.module_mine.view.activity.UserInfoActivity;
import com.example.module_mine.view.activity.wallet.DepositActivity;
import com.example.module_mine.view.activity.wallet.TraDetailActivity;
import com.example.module_mine.view.activity.wallet.WalletActivity;
import com.gyf.immersionbar.ImmersionBar;

/**
 * @describe: 我的——fragment
 */

public class MineFragment extends BaseFragment {

    /**
     * Bound views marked with a trailing comment are named by it; the rest are identified only by
     * their IDs.
     */
    @BindView(R2.id.iv_user_head)
    CircleImageView ivUserHead;  //头像
    @BindView(R2.id.tv_user_name)
    TextView tvUserName;  //姓名
    @BindView(R2.id.btn_rank_list)
    Button btRankList;
    @BindView(R2.id.iv_take_photo)
    ImageView ivTakePhoto;
    @BindView(R2.id.tv_user_phone)
    TextView tvUserPhone;  //手机号
    @BindView(R2.id.iv_my_resume)
    ImageView ivMyResume;  //我的简历
    @BindView(R2.id.ll_my_balance)
    LinearLayout llMyBalance;  //我的余额
    @BindView(R2.id.ll_my_deposit)
    LinearLayout llMyDeposit;  //我的定金
    @BindView(R2.id.tv_my_balance)
    TextView tvMyBalance;  //我的余额数
    @BindView(R2.id.tv_my_deposit)
    TextView tvMyDeposit;  //我的定金数
    @BindView(R2.id.tv_go_draw)
    TextView tvGoDraw;   //查看提现
    @BindView(R2.id.tv_go_bill)
    TextView tvGoBill;    //查看账单
    @BindView(R2.id.tv_go_deposit)
    TextView tvGoDeposit;  //查看定金
    @BindView(R2.id.tv_go_coupon)
    TextView tvGoCoupon;   //查看卡券
    @BindView(R2.id.ll_go_job)
    LinearLayout llGoJob;   //立即求职
    @BindView(R2.id.ll_go_study)
    LinearLayout llGoStudy; //立即学习
    @BindView(R2.id.rl_rank_List)
    RelativeLayout rlRankList;   //领取月度奖励榜单
    @BindView(R2.id.rl_user_info)
    RelativeLayout rlUserInfo;   // 个人信息
    @BindView(R2.id.ll_job_work)
    LinearLayout llJobWork;   // 我的求职
    @BindView(R2.id.ll_order)
    LinearLayout llOrder;     //我的订单
    @BindView(R2.id.ll_activity)
    LinearLayout llActivity;   //我的活动
    @BindView(R2.id.ll_aunt_mall)
    LinearLayout llAuntMall;   //阿姨商城
    @BindView(R2.id.ll_gap_period)
    LinearLayout llGapPeriod;  // 空窗期
    @BindView(R2.id.ll_feed_back)
    LinearLayout llFeedBack;   //意见反馈
    @BindView(R2.id.ll_set)
    LinearLayout llSet;        //设置
    @BindView(R2.id.iv_message)
    ImageView ivMessage;      //消息

    @BindView(R2.id.tv_activity_prompt)
    TextView tvActivityPrompt;
    @BindView(R2.id.tv_job_prompt)
    TextView tvJobPrompt;
    @BindView(R2.id.tv_order_prompt)
    TextView tvOrderPrompt;
    @BindView(R2.id.tv_mall_prompt)
    TextView tvMallPrompt;
    @BindView(R2.id.tv_period_prompt)
    TextView tvPeriodPrompt;
    @BindView(R2.id.tv_feed_prompt)
    TextView tvFeedPrompt;
    @BindView(R2.id.tv_set_prompt)
    TextView tvSetPrompt;


    @Override
    protected int getLayoutId() {
        return R.layout.fra_mine;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        //手机号中间四位显示为****
        String userPhone = tvUserPhone.getText().toString();
        // Reads the number from the layout text, which needs at least 7 characters, otherwise
        // substring throws. For "12345678901" the result is "123****8901": the first three
        // characters, four stars, then everything from index 7.
        tvUserPhone.setText(userPhone.substring(0, 3) + "****" + userPhone.substring(7));
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initImmersionBar() {
        // super runs first; then this page applies dark status bar icons, fitsSystemWindows and
        // the colour R.color.white, so these settings win over the base ones.
        super.initImmersionBar();
        //状态栏设置
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .init();
    }

    /**
     * Every ID listed here reaches onViewClicked, which then matches on view.getId(). An ID added
     * here does nothing unless a branch below handles it.
     */
    @OnClick({R2.id.rl_user_info, R2.id.iv_my_resume, R2.id.ll_my_balance, R2.id.ll_my_deposit, R2.id.tv_go_draw
            , R2.id.tv_go_bill, R2.id.tv_go_deposit, R2.id.tv_go_coupon, R2.id.ll_go_job, R2.id.ll_go_study
            , R2.id.rl_rank_List, R2.id.ll_job_work, R2.id.ll_order, R2.id.ll_activity, R2.id.ll_aunt_mall
            , R2.id.ll_gap_period, R2.id.ll_feed_back, R2.id.ll_set, R2.id.iv_take_photo, R2.id.iv_message})
    void onViewClicked(View view) {
        // Compared with R IDs because those are the runtime values; R2 holds the constant copies
        // that annotations in this library module require.
        int viewId = view.getId();
        if (viewId == R.id.rl_user_info) {
            openActivity(UserInfoActivity.class);
        } else if (viewId == R.id.ll_my_balance) {
            // ll_my_balance and tv_go_draw both open WalletActivity, and ll_my_deposit and
            // tv_go_deposit both open DepositActivity.
            openActivity(WalletActivity.class);
        } else if (viewId == R.id.ll_my_deposit) {
            openActivity(DepositActivity.class);
        } else if (viewId == R.id.tv_go_draw) {
            openActivity(WalletActivity.class);
        } else if (viewId == R.id.tv_go_bill) {
            // The bill entry opens TraDetailActivity.
            openActivity(TraDetailActivity.class);
        } else if (viewId == R.id.tv_go_deposit) {
            openActivity(DepositActivity.class);
        } else if (viewId == R.id.tv_go_coupon) {
            // The ARouter branches below navigate by path strings such as "/job/GoHomeActivity",
            // which must match the paths registered for the target screens.
            openActivity(CardCouponActivity.class);
        } else if (viewId == R.id.ll_go_job) {
            //求职
            ARouter.getInstance().build("/job/GoHomeActivity").navigation();
        } else if (viewId == R.id.ll_go_study) {
            //学习
            ARouter.getInstance().build("/study/GoStudyActivity").navigation();
        } else if (viewId == R.id.rl_rank_List) {
            //月度奖励榜单

        } else if (viewId == R.id.ll_job_work) {
            //我的求职
            ARouter.getInstance().
                    build("/job/MyEmploymentActivity").
                    navigation();
        } else if (viewId == R.id.ll_order) {
            //我的订单
            OrderActivity.start(hostActivity, false);
        } else if (viewId == R.id.ll_activity) {
            //我的活动

        } else if (viewId == R.id.ll_aunt_mall) {
            //阿姨商城

        } else if (viewId == R.id.ll_gap_period) {
            //空窗期
            openActivity(EmptyPeriodActivity.class);
        } else if (viewId == R.id.ll_feed_back) {
            // The feedback and settings entries open FeedBackActivity and SetActivity through the
            // same openActivity helper.
            openActivity(FeedBackActivity.class);
        } else if (viewId == R.id.ll_set) {
            openActivity(SetActivity.class);
        } else if (viewId == R.id.iv_my_resume) {
            //我的简历
        } else if (viewId == R.id.iv_take_photo) {
            //工作照
            ARouter
                    .getInstance()
                    .build("/job/WorkPhotoListActivity")
                    .navigation();
        } else if (viewId == R.id.iv_message) {
            //消息
            openActivity(MessageActivity.class);
        }
    }
}
