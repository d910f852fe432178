/*
 * A screen routed at "/main/SecondActivity" that shows a stored package id and has three buttons.
 * One opens a bottom gender dialog, one starts an app update once storage permission is held, and
 * one starts a one-tap login through the verification SDK. The update path runs through
 * SecondPermissionHelper, which calls startUpdate at once if permission is held, or asks for it
 * and resumes from onRequestPermissionsResult. An event can send the user to the system setting
 * for installing unknown apps, and a RESULT_OK return from that screen starts the same download.
 * The right title button opens a page under AppConfig.baseUrl.
 */
package com.example.android.module_main.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.android.lib_common.base.AppConfig;
import com.example.android.lib_common.base.BaseActivity;
import com.example.android.lib_common.event.EventMessage;
import com.example.android.lib_common.event.Subscribe;
import com.example.android.lib_common.event.inner.ThreadMode;
import com.example.android.lib_common.update.UpdateService;
import com.example.android.lib_common.utils.LogHelper;
import com.example.android.lib_common.utils.NetworkUtils;
import com.example.android.lib_common.utils.PreferenceHelper;
import com.example.android.lib_common.utils.ToastUtils;
import com.example.android.lib_common.view.activity.H5WebViewActivity;
import com.example.android.lib_common.view.dialog.BottomGenderDialog;
import com.example.android.lib_common.widget.RoundTextView;
import com.example.android.module_main.R;
import com.example.android.module_main.R2;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@Route(path = "/main/SecondActivity")
@RuntimePermissions
public class SecondActivity extends BaseActivity {

    /**
     * Request code for the unknown-apps settings screen. onActivityResult compares against it
     * before starting the download.
     */
    private int requestCode = 123;
    /**
     * Download link for the update. startUpdate and onActivityResult both skip the download while
     * it is empty.
     */
    private String apkUrl = "";

    @BindView(R2.id.round_tv_update)
    RoundTextView mTvUpdate;
    @BindView(R2.id.round_tv_login)
    RoundTextView mTvLogin;

    @BindView(R2.id.tv_main)
    TextView mTvMain;

    @BindView(R2.id.bt_go)
    Button mBtGo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_second;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initData(Bundle savedInstanceState) {
        titleView.setText("");
        rightTextView.setVisibility(View.VISIBLE);
        rightTextView.setText("");
        // Reads "packageId" from the "sp_user" preferences, defaulting to an empty string, so the
        // text is blank if no id was ever saved.
        PreferenceHelper spHelper = new PreferenceHelper(context, "sp_user");
        String packageId = spHelper.getString("packageId", "");
        mTvMain.setText(packageId);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the screen opened with this.requestCode starts the
        // download. The parameter requestCode shadows the field, which is why the field is read
        // through this.
        if (resultCode == RESULT_OK) {
            if (requestCode == this.requestCode) {
                if (apkUrl != null && !TextUtils.isEmpty(apkUrl)) {
                    //Update service
                    UpdateService.Builder.create(apkUrl)
                        .setStoreDir("update/flag")
                        .setDownloadSuccessNotificationFlag(-1)
                        .setDownloadErrorNotificationFlag(-1)
                        .build(context);
                }
            }
        }
    }

    /**
     * Delivered on the main thread, which the dialog below needs. Only the "getOInstallPermission"
     * message is handled; any other message falls through the switch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_THREAD)
    public void onInstallPermissionEvent(EventMessage event) {
        String key = event.getMessage();
        switch (key) {
            case "getOInstallPermission":
                new AlertDialog.Builder(this)
                        .setTitle("")
                        .setMessage("需要允许示例应用安装权限，请去设置中开启此权限")
                        .setPositiveButton("", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The unknown-apps settings screen exists only from Android O. On
                                // older versions the positive button leaves the dialog open and
                                // does nothing.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    ActivityCompat.requestPermissions(SecondActivity.this,
                                            new String[]{}, 1234);
                                    Uri packageURI = Uri.parse("package:" + context.getPackageName());
                                    // Opens the settings page for this package. Its result returns
                                    // to onActivityResult with requestCode.
                                    Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                                    startActivityForResult(intent, requestCode);
                                    dialog.dismiss();
                                }
                            }
                        }).setNegativeButton("", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
                break;
        }
    }

    @OnClick({R2.id.bt_go,R2.id.round_tv_update,R2.id.round_tv_login})
    public void onViewClicked(View view) {
        // Branches on the clicked id. The binding sends clicks on bt_go, round_tv_update and
        // round_tv_login here.
        int viewId = view.getId();
        if (viewId == R.id.bt_go) {
            BottomGenderDialog dialogFragment = BottomGenderDialog.newInstance(0);  // 实例化对话框对象
            dialogFragment.show(getSupportFragmentManager(), "testDialogFragment");
        } else if (viewId == R.id.round_tv_update) {
            // Goes through the helper instead of calling startUpdate, so the storage permission is
            // checked or requested first.
            SecondPermissionHelper.requestStoragePermission(this);
        } else if (viewId == R.id.round_tv_login) {
            // The login result is only logged, with its code and operator.
            JVerificationInterface.loginAuth(context, new VerifyListener() {
                @Override
                public void onResult(int code, String content, String operator) {
                    LogHelper.verbose("onResult: code=" + code + ",operator=" + operator);
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        // super runs first so the base class still handles its own clicks; this override adds only
        // the right title button.
        super.onClick(v);
        int i = v.getId();
        if (i == R.id.tv_right) {
            H5WebViewActivity.start(context, AppConfig.baseUrl
                    + "/android/slider/");
        }
    }

    //存储权限授权完成后进行版本更新操作
    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void startUpdate() {
        // Connectivity is checked before the download link. With no network the user sees the
        // no-network toast even if the link is empty.
        if (NetworkUtils.isConnected()) {
            if (apkUrl != null && !TextUtils.isEmpty(apkUrl)) {
                //Update service
                UpdateService.Builder.create(apkUrl)
                        .setStoreDir("update/flag")
                        .setDownloadSuccessNotificationFlag(-1)
                        .setDownloadErrorNotificationFlag(-1)
                        .build(context);
                // The download runs in the background; this toast only tells the user it has
                // started.
                ToastUtils.show(context, "后台静默升级中，请稍等");
            } else {
                ToastUtils.show(context, "未获取到下载链接");
            }
        } else {
            ToastUtils.show(context, "当前无网络连接");
        }
    }

    /**
     * Hands the permission result to SecondPermissionHelper.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The helper acts only on its own request code and ignores any other.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        SecondPermissionHelper.handlePermissionResult(this, requestCode, grantResults);
    }

    @OnShowRationale({Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showRationale(PermissionRequest request) {
        // Skips any explanation and asks for the permissions at once.
        request.proceed();
    }

    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onStoragePermissionDenied() {
        // Called by the helper when the storage request is refused or cancelled.
        ToastUtils.show(context, "");
    }
}
