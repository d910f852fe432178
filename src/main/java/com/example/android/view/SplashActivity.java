/*
 * Splash screen that shows activity_splash with the toolbar hidden and an immersive status bar,
 * waits two seconds, then routes through ARouter to the main activity and finishes itself. The
 * countdown timer is the only state the hooks share: initView starts it, its onFinish triggers
 * navigation, and onDestroy cancels it.
 */
package com.example.android.view;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import cn.com.example.mvp_annotation.MethodName;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.android.R;
import com.example.android.contract.SplashContract;
import com.example.android.lib_common.base.BaseActivity;
import com.example.android.lib_common.model.ResumeOrder;
import com.example.android.presenter.SplashPresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.huiteng.netexpand.base.BasePresenter;

public class SplashActivity extends BaseActivity implements SplashContract.View2 {

    @MethodName(path = "splash", url = "getSplash")
    String splashMethodName;

    private CountDownTimer countDownTimer;

    @Override
    protected BasePresenter createPresenter() {
        // The presenter comes from newPresenter(), so a subclass can supply a different
        // SplashPresenter by overriding it.
        return newPresenter();
    }

    @Override
    public void showSplash(ResumeOrder resumeOrder) {
    }

    protected SplashPresenter newPresenter(){
        return new SplashPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        toolbar.setVisibility(View.GONE);
    }

    @Override
    protected void initView() {
        // 2000 ms in total with 1000 ms ticks; onTick does nothing, so only onFinish matters,
        // about two seconds after initView.
        countDownTimer = new CountDownTimer(2000, 1000){

            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                navigateToMain();
            }
        }.start();

    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).init();
    }

    @Override
    protected void onDestroy() {
        // Cancelling keeps onFinish from navigating after the activity is destroyed, for example
        // when the user leaves within the two seconds; the null check covers a destroy that comes
        // before initView has run.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    private void navigateToMain() {
        ARouter
                .getInstance()
                .build("/main/MainActivity")
                .navigation(context, new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {
                        finish();
                    }
                });
    }
}
