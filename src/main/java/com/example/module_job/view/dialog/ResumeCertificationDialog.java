/*
 * Shows a dialog with a title and a rounded image, both taken from its arguments. Its single
 * button saves that image to storage. newInstance stores both values, initView reads them back and
 * loads the image. A save tap requests both storage permissions together and, once they are
 * granted, saves the image through ImageSaver and dismisses.
 */
package com.example.module_job.view.dialog;

import android.Manifest;
import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.android.lib_common.base.BaseDialogFragment;
import com.example.android.lib_common.glide.ImageLoader2;
import com.example.android.lib_common.utils.ImageSaver;
import com.example.module_job.R;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.Objects;

public class ResumeCertificationDialog extends BaseDialogFragment {
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.bt_save)
    Button btSave;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * The image URL read in initView and passed to the saver.
     */
    private String imgUrl;

    private String title;

    private boolean saving;

    /**
     * Keys written here must match those read in initView; a null value is stored as given.
     */
    public static ResumeCertificationDialog newInstance(String title, String imgUrl) {
        ResumeCertificationDialog qrCodeDialog = new ResumeCertificationDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("imgUrl", imgUrl);
        qrCodeDialog.setArguments(bundle);
        return qrCodeDialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_resume_cer;
    }

    @Override
    protected void initView(View view, @Nullable Bundle savedInstanceState) {
        // A colour of 0 makes the window background fully transparent; requireNonNull throws if
        // the dialog has no window.
        Objects.requireNonNull(getDialog().getWindow()).setBackgroundDrawable(new ColorDrawable(0));
        final Bundle arguments = getArguments();
        // Without arguments the title and image stay unset and imgUrl stays null, so a save would
        // pass null.
        if (null != arguments) {
            imgUrl = arguments.getString("imgUrl");
            title = arguments.getString("title");
            tvTitle.setText(title);
            // Loads the URL into the image view with rounded corners, passing 8 as the rounding
            // argument.
            ImageLoader2.loadRounded(imgUrl, 8, ivQrCode);
        }
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.bt_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_save:
                // The save button is the only view with a click binding.
                saveImageWithPermission();
                break;
            default:
                break;
        }
    }

    @SuppressLint("CheckResult")
    private void saveImageWithPermission() {
        //请求存储相关权限
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEachCombined(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        // requestEachCombined emits once, granted only when both are. The saving
                        // flag keeps a second tap from saving the image again. It is never reset,
                        // because the dialog dismisses right after.
                        if (permission.granted && !saving) {
                            saving = true;
                            // Saving uses the hosting activity, and the dialog closes right after
                            // the save call.
                            ImageSaver.saveImage(activity, imgUrl);
                            dismiss();
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            Log.e("example_Project", permission.name + "accept: 权限被拒绝");
                        } else {
                            Log.e("example_Project", permission.name + "accept: 权限被始终拒绝");
                        }
                    }
                });
    }
}
