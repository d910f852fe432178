/*
 * Shows the about screen. getLayoutId names the layout, initData sets the title and shows the
 * title divider, and initView fills in the version text. A tap on the phone text copies a fixed
 * number to the clipboard.
 */
package com.example.module_mine.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.android.lib_common.base.BaseActivity;
import com.example.android.lib_common.utils.AppUtils;
import com.example.android.lib_common.utils.ClipboardUtils;
import com.example.module_mine.R;

/**
 * 关于我们
 */
public class AboutAppActivity extends BaseActivity {

    @BindView(R.id.tv_app_name)
    TextView tvAppName;
    @BindView(R.id.tv_app_version)
    TextView tvAppVersion;
    @BindView(R.id.tv_app_introduction)
    TextView tvAppIntroduction;
    @BindView(R.id.tv_app_phone)
    TextView tvAppPhone;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_app;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitleText("关于我们");
        titleLine.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initView() {
        String versionName = AppUtils.getVersionName(this);
        // An empty or null version name leaves the layout's text unchanged; otherwise the text
        // reads "V" followed by the name, so version name 1.2.0 shows as V1.2.0.
        if (!TextUtils.isEmpty(versionName)){
            tvAppVersion.setText("V"+versionName);
        }
    }

    @OnClick({R.id.tv_app_phone})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_app_phone) {
            // The copied number is hard-coded and does not depend on what tvAppPhone displays.
            ClipboardUtils.copy(context,"400-000-000");
        }
    }
}
