/*
 * Home screen that keeps three tab fragments (job, study, mine) in one FrameLayout and switches
 * them by show and hide. On start it finishes other activities, hides the toolbar, shows the job
 * tab, opens login when no token is stored and turns routed model and page extras into EventBus
 * messages. Tab clicks restyle the bottom bar and release videos, and the mine tab needs a token.
 * Back presses need a second press within two seconds to exit, and login events reset to the job
 * tab.
 */
package com.example.android.module_main.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.example.mvp_annotation.MethodName;
import cn.jpush.android.api.JPushInterface;
import cn.jzvd.Jzvd;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.android.lib_common.base.AppManager;
import com.example.android.lib_common.base.BaseActivity;
import com.example.android.lib_common.base.UserPrefs;
import com.example.android.lib_common.event.EventBus;
import com.example.android.lib_common.event.EventMessage;
import com.example.android.lib_common.event.Subscribe;
import com.example.android.lib_common.event.inner.ThreadMode;
import com.example.android.lib_common.model.ResumeOrder;
import com.example.android.lib_common.utils.PreferenceHelper;
import com.example.android.lib_common.utils.ToastUtils;
import com.example.android.lib_common.view.dialog.PromptDialog;
import com.example.android.module_main.R;
import com.example.android.module_main.R2;
import com.example.android.module_main.contract.NewsContract;
import com.example.android.module_main.presenter.NewsPresenterImpl;
import com.example.module_job.view.fragment.JobFragment;
import com.example.module_mine.view.fragment.MineFragment;
import com.example.module_study.view.fragment.StudyFragment;
import com.huiteng.netexpand.base.BasePresenter;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Fragment切换思路
 * 1：ViewPeger+多Fragment 适用于Fragment之间的切换有规律。
 * 2：FrameLayout+多Fragment 适用于Fragment之间的切换无规律。
 */
@Route(path = "/main/MainActivity")
public class MainActivity extends BaseActivity implements View.OnClickListener, PromptDialog.DefineCallback, NewsContract.NewsView {

    @BindView(R2.id.contentFra)
    FrameLayout contentFra;
    @BindView(R2.id.iv_study_remind)
    ImageView ivStudyRemind;
    @BindView(R2.id.tv_study_label)
    TextView tvStudyLabel;
    @BindView(R2.id.ll_home_study)
    LinearLayout llHomeStudy;
    @BindView(R2.id.iv_job_remind)
    ImageView ivJobRemind;
    @BindView(R2.id.tv_job_label)
    TextView tvJobLabel;
    @BindView(R2.id.ll_home_job)
    LinearLayout llHomeJob;
    @BindView(R2.id.iv_mine_remind)
    ImageView ivMineRemind;
    @BindView(R2.id.ll_home_mine)
    LinearLayout llHomeMine;
    @BindView(R2.id.iv_home_study)
    ImageView ivHomeStudy;
    @BindView(R2.id.iv_home_job)
    ImageView ivHomeJob;
    @BindView(R2.id.iv_home_mine)
    ImageView ivHomeMine;
    @BindView(R2.id.tv_home_study)
    TextView tvHomeStudy;
    @BindView(R2.id.tv_home_job)
    TextView tvHomeJob;
    @BindView(R2.id.tv_home_mine)
    TextView tvHomeMine;
    /**
     * fragmentAdded[i] marks fragments[i] as added by a transaction here; commit runs
     * asynchronously and isAdded() stays false until it does, so the flag keeps a fragment from
     * being added twice.
     */
    private boolean[] fragmentAdded;

    private Fragment[] fragments;
    private long lastBackPressTime = 0; //上次返回键按下的时间
    /**
     * Selected tab: 0 job, 1 study, 2 mine; showFragment and updateDateLabel read this field, so
     * it must be set before they run.
     */
    private int currentTab = 0;
    @MethodName(path = "toutiao", requestType = 0, url = "index")
    String indexMethod;

    @Override
    protected BasePresenter createPresenter() {
        // The presenter is always a NewsPresenterImpl built by newPresenter.
        return newPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        String registrationID = JPushInterface.getRegistrationID(context);
        if (registrationID != null) {
            UserPrefs.getInstance().setPushRegistrationId(registrationID);
        }
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initData(Bundle savedInstanceState) {
        // Finishes every other tracked activity so this home screen is left alone.
        AppManager.getInstance().finishOtherActivities(this);
        toolbar.setVisibility(View.GONE);
        initFragments();
        checkLogin();
    }

    /**
     * Filled from the intent's int extras by ARouter injection: model picks which event
     * postModelEvent sends and page is its payload; both default to 0, which posts nothing.
     */
    @Autowired
    int model;
    @Autowired
    int page;
    private void checkLogin() {
        String token = UserPrefs.getInstance().getUserToken();
        // TextUtils.isEmpty already treats null as empty; login opens for a missing or empty
        // token, and this activity stays open either way.
        if (token == null || TextUtils.isEmpty(token)) {
            ARouter.getInstance().build("/login/LoginActivity").navigation();
        }
        // Posted, so it runs once the job fragment added above has subscribed.
        contentFra.post(this::postModelEvent);
    }

    private void postModelEvent(){
        // Only model 1 (job) and 5 (study) post an event, each carrying page; any other value,
        // including the default 0, posts nothing.
        switch (model) {
            case 1:
                EventBus.getDefault().post(new EventMessage("modelJob",page));
                break;
            case 5:
                EventBus.getDefault().post(new EventMessage("modelStudy", page));
            break;
        }
    }

    // Activity重新启动后
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come before inject, since injection reads getIntent(); without it the
        // first intent's extras would be read again.
        setIntent(intent); // 此处一定要调用该方法
        ARouter.getInstance().inject(this);
        postModelEvent();
    }

    protected NewsPresenterImpl newPresenter() {
        return new NewsPresenterImpl();
    }

    /**
     * 初始化隐藏fragment
     */
    private void initFragments() {
        // Each slot takes a fragment the manager already holds under the tag "tab" plus its index,
        // as after recreation, and only otherwise the new instance; these tags match the ones
        // showFragment adds with.
        fragments = new Fragment[]{
                restoredOr(0, new JobFragment()),
                restoredOr(1, new StudyFragment()),
                restoredOr(2, new MineFragment())
        };
        fragmentAdded = new boolean[]{false, false, false};
        selectDefaultTab();
    }

    private Fragment restoredOr(int index, Fragment created) {
        Fragment restored = getSupportFragmentManager().findFragmentByTag("tab" + index);
        return restored != null ? restored : created;
    }

    /**
     * Forces the job tab and its selected icon and orange label, skipping the isVisible early
     * return used by tab clicks.
     */
    public void selectDefaultTab() {
        currentTab = 0;
        showFragment(currentTab);
        ivHomeJob.setBackgroundResource(R.mipmap.icon_job_ed);
        tvHomeJob.setTextColor(Color.parseColor("#ff7103"));
    }

    /**
     * 显示选中的页面
     */
    private void showFragment(int currentTab) {
        updateDateLabel();
        // All three icons and labels are reset to the unselected look first; callers apply the
        // selected style afterwards, so this order matters.
        ivHomeJob.setBackgroundResource(R.mipmap.icon_job);
        ivHomeStudy.setBackgroundResource(R.mipmap.icon_study);
        ivHomeMine.setBackgroundResource(R.mipmap.icon_mine);
        tvHomeJob.setTextColor(Color.parseColor("#2d2d2d"));
        tvHomeStudy.setTextColor(Color.parseColor("#2d2d2d"));
        tvHomeMine.setTextColor(Color.parseColor("#2d2d2d"));
        try {
            FragmentTransaction fragmentTrans = getSupportFragmentManager().beginTransaction();
            // Example: after recreation fragments[1] is restored with isAdded() true, so it is
            // only shown; a fresh fragment is added once with tag "tab1" and its flag set.
            if (!fragments[currentTab].isAdded() && !fragmentAdded[currentTab]) {
                //添加到Activity中
                fragmentTrans.add(R.id.contentFra, fragments[currentTab], "tab" + currentTab);
                fragmentAdded[currentTab] = true;
            }
            fragmentTrans.show(fragments[currentTab]);
            fragments[currentTab].setUserVisibleHint(true);

            // The loop compares with the field this.currentTab, not the parameter; every caller
            // passes the field, so both agree.
            for (int i = 0; i < fragments.length; i++) {
                if (this.currentTab != i) {
                    fragmentTrans.hide(fragments[i]);
                }
            }
            fragmentTrans.commit();
        } catch (Exception e) {
            e.printStackTrace();
            MobclickAgent.reportError(context,e);
        }
    }

    // 实现首页精品课程和就业的提示
    private void updateDateLabel() {
        // Dates are compared as formatted day strings, so label state changes once per calendar
        // day in the default time zone.
        SimpleDateFormat df = new SimpleDateFormat("yyyy年MM月dd日");
        String today = df.format(new Date(System.currentTimeMillis()));
        PreferenceHelper preferenceHelper = new PreferenceHelper(context, "sp_manager");
        // On the first job-tab call of a day, today is stored under job_label and the study label
        // is shown; later calls that day hide both labels. Tab 1 mirrors this with study_label and
        // the job label, and tab 2 changes nothing.
        if (currentTab == 0) {
            String job_label = preferenceHelper.getString("job_label", "");
            if (!TextUtils.isEmpty(job_label) && job_label.equals(today)) {
                tvStudyLabel.setVisibility(View.INVISIBLE);
                tvJobLabel.setVisibility(View.INVISIBLE);
            } else {
                preferenceHelper.putString("job_label", today);
                tvStudyLabel.setVisibility(View.VISIBLE);
                tvJobLabel.setVisibility(View.INVISIBLE);
            }
        }

        if (currentTab == 1) {
            String study_label = preferenceHelper.getString("study_label", "");
            if (!TextUtils.isEmpty(study_label) && study_label.equals(today)) {
                tvStudyLabel.setVisibility(View.INVISIBLE);
                tvJobLabel.setVisibility(View.INVISIBLE);
            } else {
                preferenceHelper.putString("study_label", today);
                tvJobLabel.setVisibility(View.VISIBLE);
                tvStudyLabel.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void showNews(ResumeOrder newsItems) {

    }

    @Override
    public void showError(int errorCode, String msg) {
        super.showError(errorCode, msg);
    }


    @Override
    public void onBackPressed() {
        // When Jzvd handles the back press, nothing else happens.
        if (Jzvd.backPress()){
            return;
        }
        // Example: a press at time t shows the toast and stores t; a press before t+2000 ms exits,
        // while one at t+2500 ms shows the toast again and restarts the window. With
        // lastBackPressTime starting at 0, the first press shows the toast.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            ToastUtils.show(this, "再按一次退出");
            lastBackPressTime = System.currentTimeMillis();
        } else {
            AppManager.getInstance().appExit(this);
            finish();
        }
    }

    @OnClick({R2.id.ll_home_job, R2.id.ll_home_study, R2.id.ll_home_mine})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_home_job) {
            // Clicking the tab that is already visible returns early, so its video keeps playing
            // and no transaction runs.
            if (fragments[0].isVisible()) {
                return;
            }
            currentTab = 0;
            showFragment(currentTab);
            ivHomeJob.setBackgroundResource(R.mipmap.icon_job_ed);
            tvHomeJob.setTextColor(Color.parseColor("#ff7103"));
            Jzvd.releaseAllVideos();
        } else if (id == R.id.ll_home_study) {
            if (fragments[1].isVisible()) {
                return;
            }
            currentTab = 1;
            showFragment(currentTab);
            ivHomeStudy.setBackgroundResource(R.mipmap.icon_study_ed);
            tvHomeStudy.setTextColor(Color.parseColor("#ff7103"));
            Jzvd.releaseAllVideos();
        } else if (id == R.id.ll_home_mine) {
            // This tab reads the token from the sp_user preferences rather than through UserPrefs
            // as checkLogin does; with no token it opens login and the current tab stays selected.
            PreferenceHelper preferenceHelper = new PreferenceHelper(context, "sp_user");
            String token = preferenceHelper.getString("user_token");
            Jzvd.releaseAllVideos();
            if (!TextUtils.isEmpty(token)) {
                currentTab = 2;
                showFragment(currentTab);
                ivHomeMine.setBackgroundResource(R.mipmap.icon_mine_ed);
                tvHomeMine.setTextColor(Color.parseColor("#ff7103"));
            } else {
                ARouter.getInstance().build("/login/LoginActivity").navigation();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onDefine() {
        ARouter.getInstance().build("/login/LoginActivity").navigation();
    }

    @Subscribe(threadMode = ThreadMode.MAIN_THREAD)
    public void handleEvent(EventMessage event) {
        // Unmatched messages are ignored; switching on a String throws NullPointerException if
        // getMessage() returns null.
        switch (event.getMessage()) {
            case "retryLogin":
                selectDefaultTab();
                // Registers this activity as the dialog's define callback, whose onDefine opens
                // the login screen.
                PromptDialog.setDefineCallback(this);
                PromptDialog.newContentDialogCancelable("您的账户在其它设备登录\n为保证账户安全，请您重新登录", "重新登录", true, false).
                        show(getSupportFragmentManager(), "WorkTypeFragment");
                break;
            case "exitLogin":
                selectDefaultTab();
                break;
        }
    }

}
