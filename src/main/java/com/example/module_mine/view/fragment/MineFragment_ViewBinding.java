/*
 * Looks up each view of the "mine" fragment's layout by resource id inside a given root view and
 * stores it in the matching field of a MineFragment. Each tappable row, label and icon also gets a
 * click listener that forwards the click to the fragment's single onViewClicked method. The
 * constructor does all of this binding at once, and unbind reverses it by clearing the fragment's
 * fields and detaching the listeners. The only state the two methods share is this object's own
 * references to the fragment and to the clicked views. unbind may run only once per binding, and a
 * second call throws.
 */
package com.example.module_mine.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.android.lib_common.widget.CircleImageView;
import com.example.module_mine.R;

/**
 * MineFragment_ViewBinding
 * WARNING: This class is generated automatically. Do not modify it, modify the corresponding XML File
 */
public class MineFragment_ViewBinding implements Unbinder {

    /**
     * The fragment whose fields are filled in. It is held so unbind can clear them, and unbind
     * sets it to null to mark the binding as spent.
     */
    private MineFragment target;
    /**
     * Each of these fields keeps a view that received a click listener, apart from the fragment's
     * own field for it. That way unbind can still reach the view to remove its listener after the
     * fragment's fields are cleared.
     */
    private View viewRlUserInfo;
    private View viewLlMyBalance;
    private View viewLlMyDeposit;
    private View viewTvGoDraw;
    private View viewTvGoBill;
    private View viewTvGoDeposit;
    private View viewTvGoCoupon;
    private View viewLlGoJob;
    private View viewLlGoStudy;
    private View viewRlRankList;
    private View viewLlJobWork;
    private View viewLlOrder;
    private View viewLlActivity;
    private View viewLlAuntMall;
    private View viewLlGapPeriod;
    private View viewLlFeedBack;
    private View viewLlSet;
    private View viewIvMyResume;
    private View viewIvTakePhoto;
    private View viewIvMessage;

    /**
     * Runs on the main thread because it reads and changes views. source must be the root that
     * contains every id below, since each lookup is required. A missing id stops binding partway
     * with an exception, and the fields and listeners set before it stay set.
     */
    @UiThread
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType finds the view by id and casts it in one step. It throws
        // IllegalStateException if the id is absent or the view is of another class, and the
        // quoted text names the field in that message.
        target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", CircleImageView.class);//用户头像
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);//用户昵称
        target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);//用户手机号
        // Clickable views are first found as a plain View, so the same object can be cast into the
        // fragment field and also given a listener. The description names both uses, so an error
        // points at either one.
        View rlUserInfo = Utils.findRequiredView(source, R.id.rl_user_info, "field 'rlUserInfo' and method 'onViewClicked'");
        target.rlUserInfo = Utils.castView(rlUserInfo, R.id.rl_user_info, "field 'rlUserInfo'", RelativeLayout.class);//用户信息
        // Kept here rather than read back from target.rlUserInfo, because unbind nulls the
        // fragment's fields before it removes listeners.
        viewRlUserInfo = rlUserInfo;
        // The debouncing listener drops a tap that arrives before the previous one has been
        // handled on the main thread. A quick double tap therefore reaches onViewClicked once
        // rather than twice.
        rlUserInfo.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener in this constructor calls this same method with the tapped view.
                // The fragment can only tell the sources apart by that view, for example by its
                // id.
                target.onViewClicked(v);
            }
        });
        // The balance text is bound as a field only. The listener goes on the row llMyBalance,
        // bound next.
        target.tvMyBalance = Utils.findRequiredViewAsType(source, R.id.tv_my_balance, "field 'tvMyBalance'", TextView.class);//我的余额
        View llMyBalance = Utils.findRequiredView(source, R.id.ll_my_balance, "field 'llMyBalance' and method 'onViewClicked'");
        target.llMyBalance = Utils.castView(llMyBalance, R.id.ll_my_balance, "field 'llMyBalance'", LinearLayout.class);//我的余额（按钮）
        viewLlMyBalance = llMyBalance;
        llMyBalance.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Same split as the balance: the deposit text is display-only and the deposit row takes
        // the taps.
        target.tvMyDeposit = Utils.findRequiredViewAsType(source, R.id.tv_my_deposit, "field 'tvMyDeposit'", TextView.class);//我的保证金
        View llMyDeposit = Utils.findRequiredView(source, R.id.ll_my_deposit, "field 'llMyDeposit' and method 'onViewClicked'");
        target.llMyDeposit = Utils.castView(llMyDeposit, R.id.ll_my_deposit, "field 'llMyDeposit'", LinearLayout.class);//我的保证金（按钮）
        viewLlMyDeposit = llMyDeposit;
        llMyDeposit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // From here through tvGoCoupon, the text labels themselves are the tap targets. Each is
        // found as a View, cast to TextView and given its own listener.
        View tvGoDraw = Utils.findRequiredView(source, R.id.tv_go_draw, "field 'tvGoDraw' and method 'onViewClicked'");
        target.tvGoDraw = Utils.castView(tvGoDraw, R.id.tv_go_draw, "field 'tvGoDraw'", TextView.class);//我的-我的提现（按钮）
        viewTvGoDraw = tvGoDraw;
        tvGoDraw.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View tvGoBill = Utils.findRequiredView(source, R.id.tv_go_bill, "field 'tvGoBill' and method 'onViewClicked'");
        target.tvGoBill = Utils.castView(tvGoBill, R.id.tv_go_bill, "field 'tvGoBill'", TextView.class);//我的-我的账单（按钮）
        viewTvGoBill = tvGoBill;
        tvGoBill.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tvGoDeposit and llMyDeposit above both lead to onViewClicked. They are distinct views
        // with distinct ids, so the fragment can treat them alike or differently.
        View tvGoDeposit = Utils.findRequiredView(source, R.id.tv_go_deposit, "field 'tvGoDeposit' and method 'onViewClicked'");
        target.tvGoDeposit = Utils.castView(tvGoDeposit, R.id.tv_go_deposit, "field 'tvGoDeposit'", TextView.class);//我的-保证金（按钮）
        viewTvGoDeposit = tvGoDeposit;
        tvGoDeposit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View tvGoCoupon = Utils.findRequiredView(source, R.id.tv_go_coupon, "field 'tvGoCoupon' and method 'onViewClicked'");
        target.tvGoCoupon = Utils.castView(tvGoCoupon, R.id.tv_go_coupon, "field 'tvGoCoupon'", TextView.class);//我的-我的卡券（按钮）
        viewTvGoCoupon = tvGoCoupon;
        tvGoCoupon.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The job and study entries are rows, cast to LinearLayout. A layout change to another
        // view class would make castView throw here.
        View llGoJob = Utils.findRequiredView(source, R.id.ll_go_job, "field 'llGoJob' and method 'onViewClicked'");
        target.llGoJob = Utils.castView(llGoJob, R.id.ll_go_job, "field 'llGoJob'", LinearLayout.class);//我的-我的工作（按钮）
        viewLlGoJob = llGoJob;
        llGoJob.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View llGoStudy = Utils.findRequiredView(source, R.id.ll_go_study, "field 'llGoStudy' and method 'onViewClicked'");
        target.llGoStudy = Utils.castView(llGoStudy, R.id.ll_go_study, "field 'llGoStudy'", LinearLayout.class);//我的-我的学习（按钮）
        viewLlGoStudy = llGoStudy;
        llGoStudy.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The Button is bound as a field only and gets no listener here. The click handler for
        // this entry is set on rlRankList instead.
        target.btRankList = Utils.findRequiredViewAsType(source, R.id.btn_rank_list, "field 'btRankList'", Button.class);//申请-加入月嫂排行榜
        View rlRankList = Utils.findRequiredView(source, R.id.rl_rank_List, "field 'rlRankList' and method 'onViewClicked'");
        target.rlRankList = Utils.castView(rlRankList, R.id.rl_rank_List, "field 'rlRankList'", RelativeLayout.class);//申请-加入月嫂排行榜（按钮）
        viewRlRankList = rlRankList;
        rlRankList.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Each prompt TextView from here down is a display-only field, and the row that follows it
        // carries the listener. The fragment writes text into the prompt, while taps arrive from
        // the row.
        target.tvJobPrompt = Utils.findRequiredViewAsType(source, R.id.tv_job_prompt, "field 'tvJobPrompt'", TextView.class);//月嫂工作（显示）
        View llJobWork = Utils.findRequiredView(source, R.id.ll_job_work, "field 'llJobWork' and method 'onViewClicked'");
        target.llJobWork = Utils.castView(llJobWork, R.id.ll_job_work, "field 'llJobWork'", LinearLayout.class);//月嫂工作（按钮）
        viewLlJobWork = llJobWork;
        llJobWork.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvOrderPrompt = Utils.findRequiredViewAsType(source, R.id.tv_order_prompt, "field 'tvOrderPrompt'", TextView.class);//我的-我的订单（提示框）（显示）
        View llOrder = Utils.findRequiredView(source, R.id.ll_order, "field 'llOrder' and method 'onViewClicked'");
        target.llOrder = Utils.castView(llOrder, R.id.ll_order, "field 'llOrder'", LinearLayout.class);//我的-我的订单（按钮）
        viewLlOrder = llOrder;
        llOrder.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvActivityPrompt = Utils.findRequiredViewAsType(source, R.id.tv_activity_prompt, "field 'tvActivityPrompt'", TextView.class);//我的-我的活动（提示框）（显示）
        View llActivity = Utils.findRequiredView(source, R.id.ll_activity, "field 'llActivity' and method 'onViewClicked'");
        target.llActivity = Utils.castView(llActivity, R.id.ll_activity, "field 'llActivity'", LinearLayout.class);//我的-我的活动（按钮）
        viewLlActivity = llActivity;
        llActivity.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvMallPrompt = Utils.findRequiredViewAsType(source, R.id.tv_mall_prompt, "field 'tvMallPrompt'", TextView.class);//我的-阿姨商城（提示框）（显示）
        View llAuntMall = Utils.findRequiredView(source, R.id.ll_aunt_mall, "field 'llAuntMall' and method 'onViewClicked'");
        target.llAuntMall = Utils.castView(llAuntMall, R.id.ll_aunt_mall, "field 'llAuntMall'", LinearLayout.class);//我的-阿姨商城（按钮）
        viewLlAuntMall = llAuntMall;
        llAuntMall.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvPeriodPrompt = Utils.findRequiredViewAsType(source, R.id.tv_period_prompt, "field 'tvPeriodPrompt'", TextView.class);//我的-假期（提示框）（显示）
        View llGapPeriod = Utils.findRequiredView(source, R.id.ll_gap_period, "field 'llGapPeriod' and method 'onViewClicked'");
        target.llGapPeriod = Utils.castView(llGapPeriod, R.id.ll_gap_period, "field 'llGapPeriod'", LinearLayout.class);//我的-假期（按钮）
        viewLlGapPeriod = llGapPeriod;
        llGapPeriod.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvFeedPrompt = Utils.findRequiredViewAsType(source, R.id.tv_feed_prompt, "field 'tvFeedPrompt'", TextView.class);//我的-反馈（提示框）（显示）
        View llFeedBack = Utils.findRequiredView(source, R.id.ll_feed_back, "field 'llFeedBack' and method 'onViewClicked'");
        target.llFeedBack = Utils.castView(llFeedBack, R.id.ll_feed_back, "field 'llFeedBack'", LinearLayout.class);//我的-反馈（按钮）
        viewLlFeedBack = llFeedBack;
        llFeedBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The last prompt and row pair. After this, only the image icons remain to be bound.
        target.tvSetPrompt = Utils.findRequiredViewAsType(source, R.id.tv_set_prompt, "field 'tvSetPrompt'", TextView.class);//我的-设置（提示框）（显示)
        View llSet = Utils.findRequiredView(source, R.id.ll_set, "field 'llSet' and method 'onViewClicked'");
        target.llSet = Utils.castView(llSet, R.id.ll_set, "field 'llSet'", LinearLayout.class);//我的-设置（按钮）
        viewLlSet = llSet;
        llSet.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The three image views below are tap targets too. With the rows and labels above, each
        // view stored in a view field ends up with one listener that calls onViewClicked.
        View ivMyResume = Utils.findRequiredView(source, R.id.iv_my_resume, "field 'ivMyResume' and method 'onViewClicked'");
        target.ivMyResume = Utils.castView(ivMyResume, R.id.iv_my_resume, "field 'ivMyResume'", ImageView.class);//查看简历（按钮）
        viewIvMyResume = ivMyResume;
        ivMyResume.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View ivTakePhoto = Utils.findRequiredView(source, R.id.iv_take_photo, "field 'ivTakePhoto' and method 'onViewClicked'");
        target.ivTakePhoto = Utils.castView(ivTakePhoto, R.id.iv_take_photo, "field 'ivTakePhoto'", ImageView.class);//查看形象照（按钮）
        viewIvTakePhoto = ivTakePhoto;
        ivTakePhoto.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View ivMessage = Utils.findRequiredView(source, R.id.iv_message, "field 'ivMessage' and method 'onViewClicked'");
        target.ivMessage = Utils.castView(ivMessage, R.id.iv_message, "field 'ivMessage'", ImageView.class);//查看系统消息（按钮）
        viewIvMessage = ivMessage;
        ivMessage.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading into a local first lets the check and the clearing use one reference, while the
        // field itself is nulled early.
        MineFragment target = this.target;
        // A null target means unbind already ran. Throwing makes a double unbind fail with a clear
        // message, instead of a NullPointerException from calling setOnClickListener on the view
        // fields already nulled below.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled before any fields are cleared, so the binding drops its hold on the fragment even
        // if a later step fails.
        this.target = null;
        //取消绑定
        target.ivUserHead = null;
        target.tvUserName = null;
        target.tvUserPhone = null;
        target.rlUserInfo = null;
        target.tvMyBalance = null;
        target.llMyBalance = null;
        target.tvMyDeposit = null;
        target.llMyDeposit = null;
        target.tvGoDraw = null;
        target.tvGoBill = null;
        target.tvGoDeposit = null;
        target.tvGoCoupon = null;
        target.llGoJob = null;
        target.llGoStudy = null;
        target.btRankList = null;
        target.rlRankList = null;
        target.tvJobPrompt = null;
        target.llJobWork = null;
        target.tvOrderPrompt = null;
        target.llOrder = null;
        target.tvActivityPrompt = null;
        target.llActivity = null;
        target.tvMallPrompt = null;
        target.llAuntMall = null;
        target.tvPeriodPrompt = null;
        target.llGapPeriod = null;
        target.tvFeedPrompt = null;
        target.llFeedBack = null;
        target.tvSetPrompt = null;
        target.llSet = null;
        target.ivMyResume = null;
        target.ivTakePhoto = null;
        target.ivMessage = null;
        // Each anonymous listener captures target, so a view that outlived the binding would
        // otherwise keep the fragment reachable and still route taps to it. The view field is then
        // nulled, so this binding no longer holds the view either.
        viewRlUserInfo.setOnClickListener(null);
        viewRlUserInfo = null;
        viewLlMyBalance.setOnClickListener(null);
        viewLlMyBalance = null;
        viewLlMyDeposit.setOnClickListener(null);
        viewLlMyDeposit = null;
        viewTvGoDraw.setOnClickListener(null);
        viewTvGoDraw = null;
        viewTvGoBill.setOnClickListener(null);
        viewTvGoBill = null;
        viewTvGoDeposit.setOnClickListener(null);
        viewTvGoDeposit = null;
        viewTvGoCoupon.setOnClickListener(null);
        viewTvGoCoupon = null;
        viewLlGoJob.setOnClickListener(null);
        viewLlGoJob = null;
        viewLlGoStudy.setOnClickListener(null);
        viewLlGoStudy = null;
        viewRlRankList.setOnClickListener(null);
        viewRlRankList = null;
        viewLlJobWork.setOnClickListener(null);
        viewLlJobWork = null;
        viewLlOrder.setOnClickListener(null);
        viewLlOrder = null;
        viewLlActivity.setOnClickListener(null);
        viewLlActivity = null;
        viewLlAuntMall.setOnClickListener(null);
        viewLlAuntMall = null;
        viewLlGapPeriod.setOnClickListener(null);
        viewLlGapPeriod = null;
        viewLlFeedBack.setOnClickListener(null);
        viewLlFeedBack = null;
        viewLlSet.setOnClickListener(null);
        viewLlSet = null;
        viewIvMyResume.setOnClickListener(null);
        viewIvMyResume = null;
        viewIvTakePhoto.setOnClickListener(null);
        viewIvTakePhoto = null;
        viewIvMessage.setOnClickListener(null);
        // After this line the binding holds no views and no fragment. It cannot be reused, and
        // binding again needs a new instance built from a fresh root view.
        viewIvMessage = null;
    }
}
