/*
 * Profile screen that shows a masked phone number and lets the user replace the avatar, open the
 * phone-change or social-account screens, or log out. An avatar tap requests camera and storage
 * permissions as one combined result. Only when they are granted does the Matisse picker open with
 * request code 23, and onActivityResult then loads the first chosen path into the avatar. Log out
 * shows a PromptDialog with this activity as its callback. onDefine clears stored user data,
 * navigates to the login route, and on arrival posts exitLogin and finishes.
 */
package com.example.module_mine.view.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.example.android.lib_common.base.BaseActivity;
import com.example.android.lib_common.base.UserPrefs;
import com.example.android.lib_common.event.EventBus;
import com.example.android.lib_common.event.EventMessage;
import com.example.android.lib_common.glide.ImageLoader2;
import com.example.android.lib_common.utils.ToastUtils;
import com.example.android.lib_common.view.dialog.PromptDialog;
import com.example.android.lib_common.widget.CircleImageView;
import com.example.android.lib_common.widget.MatisseImageEngine;
import com.example.android.lib_common.widget.ValidImageFilter;
import com.example.module_mine.R;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.util.List;

/**
 * 个人信息
 */
public class UserInfoActivity extends BaseActivity implements PromptDialog.DefineCallback {

    @BindView(R.id.iv_head_img)
    CircleImageView ivHeadImg;
    @BindView(R.id.ll_user_head)
    LinearLayout llUserHead;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.tv_wx)
    TextView tvWx;
    @BindView(R.id.ll_wx)
    LinearLayout llWx;
    @BindView(R.id.ll_out_login)
    LinearLayout llOutLogin;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initData(Bundle savedInstanceState) {
        titleView.setText("个人信息");
        // Masks the text tvPhone holds at this point: for example "13812345678" becomes "138" +
        // "****" + "5678". The text needs at least seven characters, or substring throws.
        String phone = tvPhone.getText().toString();
        tvPhone.setText(phone.substring(0, 3) + "****" + phone.substring(7));
    }

    @Override
    protected void initView() {

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 23 must match the number passed at the end of the chain in openPhotoPicker. Other request
            // codes are ignored.
            if (requestCode == 23) {
                // obtainResult gives content Uris and obtainPathResult gives file paths; only the
                // paths are loaded, but both lists must be non-empty.
                List<Uri> pathList = Matisse.obtainResult(data);
                List<String> strings = Matisse.obtainPathResult(data);
                //判断当前Activity是否已经被回收
                if (!isFinishing() && strings != null && pathList != null && strings.size() > 0 && pathList.size() > 0) {
                    // Only the first path is shown, which matches maxSelectable(1) in the picker.
                    ImageLoader2.loadWithPlaceholder(strings.get(0), ivHeadImg);
                }
            }
        }
    }

    /**
     * 打开Matisse
     */
    private void openPhotoPicker() {
        // capture(true) adds a camera entry. Its CaptureStrategy authority is the package name
        // plus ".fileprovider", which must match a FileProvider declared for the app for photos to
        // be saved. restrictOrientation(-1) leaves orientation unspecified, and the result comes
        // back under code 23.
        Matisse.from(UserInfoActivity.this)
                .choose(MimeType.ofImage(), false)
                .showSingleMediaType(false)
                .countable(false)
                .maxSelectable(1)
                .addFilter(new ValidImageFilter())
                .capture(true)
                .captureStrategy(new com.zhihu.matisse.internal.entity.CaptureStrategy(true,
                        getPackageName() + ".fileprovider"))
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.dp_120))
                .restrictOrientation(-1)
                .thumbnailScale(0.85f)
                .theme(R.style.Matisse_AUNT)
                .imageEngine(new MatisseImageEngine())
                .forResult(23);
    }

    @SuppressLint("CheckResult")
    private void requestCameraPermission() {
        //拍照申请相机权限
        RxPermissions rxPermissions = new RxPermissions(this);
        // requestEachCombined emits one Permission for all three. It is granted only if every
        // permission is granted, and its rationale flag is set if any denied one can still be
        // asked again.
        rxPermissions.requestEachCombined(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new io.reactivex.functions.Consumer<com.tbruyelle.rxpermissions2.Permission>() {
                    @Override
                    public void accept(com.tbruyelle.rxpermissions2.Permission permission) throws Exception {
                        if (permission.granted) {
                            // 用户已经同意该权限
                            openPhotoPicker();
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                            ToastUtils.show(context, "没有获取到相关权限，无法进行拍照和打开相册");
                            // The combined name lists all three permissions, so the log does not
                            // show which one was refused.
                            Log.e("example_Project", permission.name + "accept: 权限被拒绝");
                        } else {
                            // 用户拒绝了该权限，并且选中『不再询问』
                            ToastUtils.show(context, "没有获取到相关权限，无法进行拍照和打开相册");
                            Log.e("example_Project", permission.name + "accept: 权限被始终拒绝");
                        }

                    }
                });
    }


    @OnClick({R.id.ll_user_head, R.id.ll_phone, R.id.ll_wx,R.id.ll_out_login})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_user_head) {
            requestCameraPermission();//进行拍照
        } else if (id == R.id.ll_phone) {
            // Phone changes go through SafetyVerificationActivity first and do not open
            // UpdatePhoneActivity directly.
            SafetyVerificationActivity.start(context,"updatePhone");
        } else if (id == R.id.ll_wx) {
            openActivity(ManageSocialNumberActivity.class);
        } else if (id == R.id.ll_out_login) {
            // The callback is registered through a static setter before the dialog is shown, so
            // confirming reaches onDefine on this instance.
            PromptDialog.setDefineCallback(this);
            PromptDialog.newTitleDialog("确定退出登录吗？").show(getSupportFragmentManager(), "UserInfoActivity");
        }
    }

    @Override
    public void onDefine() {
        // User data is cleared before navigating, so it is removed even if the login route never
        // arrives.
        UserPrefs.getInstance().clearUserPrefs();
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/login/LoginActivity").navigation(context, new NavCallback() {
            @Override
            public void onArrival(Postcard postcard) {
                // exitLogin is posted and this screen finished only on arrival; if ARouter cannot
                // find the route, onArrival does not run and the screen stays open.
                EventBus.getDefault().post(new EventMessage("exitLogin"));
                finish();
            }
        });
    }
}
