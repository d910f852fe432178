/*
 * Settings screen with about, clear-cache and check-version rows, plus the app version and the
 * current cache size. initData shows the version as "V" followed by the version name. initView
 * reads the cache size and shows "0B" when CacheUtils returns "0.0Byte". Row clicks arrive through
 * onViewClicked. Clearing the cache asks for confirmation through PromptDialog, whose confirm
 * callback onDefine clears the cache, shows a toast and reads the size again.
 */
package com.example.module_mine.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.android.lib_common.base.BaseActivity;
import com.example.android.lib_common.utils.AppUtils;
import com.example.android.lib_common.utils.CacheUtils;
import com.example.android.lib_common.utils.ToastUtils;
import com.example.android.lib_common.view.dialog.PromptDialog;
import com.example.android.lib_common.view.dialog.UpdateVersionDialog;
import com.example.module_mine.R;
import com.example.module_mine.R2;

/**
 * 设置
 */
public class SetActivity extends BaseActivity implements PromptDialog.DefineCallback {

    @BindView(R2.id.ll_about)
    LinearLayout llAbout;
    @BindView(R2.id.tv_cache)
    TextView tvCache;
    @BindView(R2.id.ll_clear_cache)
    LinearLayout llClearCache;
    @BindView(R2.id.ll_check_version)
    LinearLayout llCheckVersion;
    @BindView(R2.id.tv_version)
    TextView tvVersion;
    /**
     * Stays null if reading the size throws; tvCache then keeps the text from its layout.
     */
    private String cacheSize;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitleText("设置");
        String appVersionName = AppUtils.getVersionName(this);
        // The version label is skipped when the version name is null or empty.
        if (!TextUtils.isEmpty(appVersionName)) {
            tvVersion.setText("V" + appVersionName);
        }
    }

    @Override
    protected void initView() {
        try {
            cacheSize = CacheUtils.getTotalCacheSize(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(cacheSize)) {
            // Maps the zero-size string to "0B", the exact text onViewClicked compares to decide
            // whether to skip the confirmation dialog.
            if (cacheSize.equals("0.0Byte")) {
                tvCache.setText("0B");
            } else {
                tvCache.setText(cacheSize);
            }
        }
    }

    @OnClick({R2.id.ll_about, R2.id.ll_clear_cache, R2.id.ll_check_version})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_about) {
            openActivity(AboutAppActivity.class);
        } else if (id == R.id.ll_check_version) {
            UpdateVersionDialog updateVersionDialog = UpdateVersionDialog.newInstance();
            updateVersionDialog.show(getSupportFragmentManager(), "UpdateVersionDialog");
        } else if (id == R.id.ll_clear_cache) {
            // Depends on the "0B" text set by initView or onDefine; any other text, including
            // layout text left after a failed read, opens the dialog.
            if (tvCache.getText().equals("0B")) {
                ToastUtils.show(context, "当前无缓存");
            } else {
                // The callback is static and is set just before showing, so confirming calls this
                // activity's onDefine.
                PromptDialog.setDefineCallback(this);
                PromptDialog promptDialog = PromptDialog.newTitleDialog("确定清除缓存吗？");
                promptDialog.show(getSupportFragmentManager(), "SetActivity");
            }
        }
    }

    @Override
    public void onDefine() {
        CacheUtils.clearAllCache(context);
        ToastUtils.show(context, "清除成功");
        try {
            // Reads the size again after clearing and applies the same "0.0Byte" to "0B" mapping,
            // so a later tap shows the no-cache toast.
            String cacheSize = CacheUtils.getTotalCacheSize(context);
            if (!TextUtils.isEmpty(cacheSize)) {
                if (cacheSize.equals("0.0Byte")) {
                    tvCache.setText("0B");
                } else {
                    tvCache.setText(cacheSize);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
