/*
 * Second add-card screen. It masks the card holder's name except for its last character, enables
 * the add button as soon as the number field holds any text, and opens VerBankTwiceActivity on add
 * without passing the number along. The camera icon runs the same permission request and image
 * picker as AddBankCaActivity. The info icon opens a dialog with the masked name and a fixed
 * masked card string. A "refreshBank" event closes the screen.
 */
package com.example.module_mine.view.activity.wallet;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.android.lib_common.base.BaseActivity;
import com.example.android.lib_common.event.EventMessage;
import com.example.android.lib_common.event.Subscribe;
import com.example.android.lib_common.event.inner.ThreadMode;
import com.example.android.lib_common.utils.ToastUtils;
import com.example.android.lib_common.widget.MatisseImageEngine;
import com.example.android.lib_common.widget.ValidImageFilter;
import com.example.module_mine.R;
import com.example.module_mine.R2;
import com.example.module_mine.view.dialog.CardHolderInfoDialog;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.functions.Consumer;

public class AddBankTwiceActivity extends BaseActivity {

    @BindView(R2.id.tv_person_name)
    TextView tvPersonName;
    @BindView(R2.id.iv_info_prompt)
    ImageView ivInfoPrompt;
    @BindView(R2.id.et_bank_card)
    EditText etBankCard;
    @BindView(R2.id.iv_camera)
    ImageView ivCamera;
    @BindView(R2.id.bt_add)
    Button btAdd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_bank_twice;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        setTitleText("添加银行卡");
        titleLine.setVisibility(View.VISIBLE);
        // Masks by writing length-1 asterisks and then the last character, so "ABCD" becomes
        // "***D".
        String personName = tvPersonName.getText().toString();
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < personName.length() - 1; i++) {
            stringBuilder.append("*");

        }
        // An empty name makes substring(-1) throw StringIndexOutOfBoundsException; a one-character
        // name is shown unchanged.
        tvPersonName.setText(stringBuilder.append(personName.substring(personName.length() - 1)));
    }

    @Override
    protected void initView() {
        etBankCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Unlike AddBankCaActivity, any non-empty text enables the button; clearing the
                // field dims it to 0.4 alpha and disables it.
                if (s.length() > 0) {
                    btAdd.setAlpha(1);
                    btAdd.setEnabled(true);
                } else {
                    btAdd.setAlpha(0.4f);
                    btAdd.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R2.id.iv_camera, R2.id.bt_add, R2.id.iv_info_prompt})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_camera) {
            requestCameraPermission();
        } else if (id == R.id.bt_add) {
            // The typed number is neither read nor passed along here.
            openActivity(VerBankTwiceActivity.class);
        } else if (id == R.id.iv_info_prompt) {
            // The name is read back from tvPersonName, so the dialog receives the masked form set
            // in initData.
            CardHolderInfoDialog dialog = CardHolderInfoDialog.newInstance(tvPersonName.getText().toString(), "************1125");
            dialog.show(getSupportFragmentManager(), "CardHolderInfoDialog");
        }
    }

    /**
     * Uses the same picker settings as AddBankCaActivity: one image, camera capture through the
     * ".fileprovider" authority, and request code 23. Unlike there, no loading spinner is shown.
     */
    private void openAlbum() {
        Matisse.from(this)
                .choose(MimeType.ofImage(), false)
                .showSingleMediaType(false)
                .countable(false)
                .maxSelectable(1)
                .addFilter(new ValidImageFilter())
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, getPackageName() + ".fileprovider"))
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.dp_120))
                .restrictOrientation(-1)
                .thumbnailScale(0.85f)
                .theme(R.style.Matisse_AUNT)
                .imageEngine(new MatisseImageEngine())
                .forResult(23);
    }

    @SuppressLint("CheckResult")
    private void requestCameraPermission() {
        // Emits one combined Permission, granted only when the camera and both storage permissions
        // are granted. The two denial branches show the same toast and differ only in the logged
        // text.
        new RxPermissions(this)
                .requestEachCombined(Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            openAlbum();
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            ToastUtils.show(context, "没有获取到相关权限，无法进行拍照和打开相册");
                            Log.e("example_Project", permission.name + "accept: 权限被拒绝");
                        } else {
                            ToastUtils.show(context, "没有获取到相关权限，无法进行拍照和打开相册");
                            Log.e("example_Project", permission.name + "accept: 权限被始终拒绝");
                        }
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN_THREAD)
    public void onRefreshEvent(EventMessage message) {
        String msgType = message.getMessage();
        // Only "refreshBank" is handled; a null message text throws.
        switch (msgType) {
            case "refreshBank":
                finish();
                break;
        }
    }



}
