/*
 * Lets the user edit the self-introduction part of a resume and save it. start() packs the current
 * photo key, self-evaluation, experience id, served-family count and status into the intent;
 * initData fills the form from them, and initView wires the photo uploader and a live character
 * counter. A click takes one of three paths. The photo path asks for camera and storage
 * permissions, opens a single-image picker and uploads the file, and the upload callbacks update
 * avatarKey. The years path opens ChooseTypeActivity and stores the returned id, and the save path
 * posts all four values as JSON and finishes with RESULT_OK on success.
 */
package com.example.module_job.view.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.example.android.lib_common.base.BaseActivity;
import com.example.android.lib_common.model.ResumeOrder;
import com.example.android.lib_common.utils.ExperienceFormatter;
import com.example.android.lib_common.utils.OssManager;
import com.example.android.lib_common.utils.ToastUtils;
import com.example.android.lib_common.widget.MatisseImageEngine;
import com.example.android.lib_common.widget.ValidImageFilter;
import com.example.module_job.R;
import com.example.module_job.R2;
import com.huiteng.netexpand.HttpManager;
import com.huiteng.netexpand.callback.RequestCallback;
import com.huiteng.netexpand.request.PostRequest;
import com.huiteng.netexpand.util.GsonProvider;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers itself through OssManager's static listener setter, so upload results arrive in the
 * callbacks at the end of this class.
 */
public class SelfIntroductionActivity extends BaseActivity implements OssManager.OssListener {

    @BindView(R2.id.et_self)
    EditText etSelf;
    @BindView(R2.id.et_work_number)
    EditText etWorkNumber;
    @BindView(R2.id.tv_save_self)
    TextView tvSaveSelf;
    @BindView(R2.id.tv_work_photo)
    TextView tvWorkPhoto;
    @BindView(R2.id.tv_work_year)
    TextView tvWorkYear;
    @BindView(R2.id.tv_self_length)
    TextView tvSelfLength;

    /**
     * Object key of the work photo. Null or empty means none, and null is sent as an empty string
     * on save.
     */
    private String avatarKey;
    /**
     * -1 means no experience chosen yet. Both the intent default and a result without an id fall
     * back to it.
     */
    private int experienceId;
    /**
     * Only the value 10 lets the photo label start the permission and picker flow; any other
     * status leaves that click inert.
     */
    private int status;

    private OssManager ossUploader;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_self_introduction;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initData(Bundle savedInstanceState) {
        titleView.setText("自我简介");

        avatarKey = getIntent().getStringExtra("avatar");
        String selfEvaluation = getIntent().getStringExtra("self_evaluation");
        experienceId = getIntent().getIntExtra("experience_id", -1);
        // A count of 0, which is also the default, leaves the number field empty rather than
        // showing 0.
        int serviceFamilyNum = getIntent().getIntExtra("service_family_num", 0);
        status = getIntent().getIntExtra("status", -1);

        if (TextUtils.isEmpty(avatarKey)) {
            tvWorkPhoto.setText("未上传");
        } else {
            tvWorkPhoto.setText("已上传");
        }
        etSelf.setText(selfEvaluation);

        tvWorkYear.setText(ExperienceFormatter.getExperienceLabel(experienceId));
        if (serviceFamilyNum != 0) {
            // Concatenating with an empty string turns the int into text, e.g. 3 becomes "3".
            etWorkNumber.setText("" + serviceFamilyNum);
        }
    }

    @Override
    protected void initView() {
        ossUploader = OssManager.create("test-egret-private", context);
        ossUploader.setObjectName("http://oss-demo.aliyuncs.com:23450");
        // The listener is set through a static method, so onDestroy unregisters this activity
        // again.
        OssManager.setListener(this);

        etSelf.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the whole current text, not just the change, so the label reads 37/100
                // after the 37th character. The 100 is only displayed; this watcher does not limit
                // input.
                int length = etSelf.getText().length();
                tvSelfLength.setText(length + "/100");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R2.id.tv_work_photo, R2.id.tv_work_year, R2.id.tv_save_self})
    public void onViewClicked(View view) {
        // The annotation lists R2 ids, while the comparison uses R ids, which are the values the
        // views carry at runtime.
        int id = view.getId();
        if (id == R.id.tv_work_photo) {
            if (status == 10) {
                requestCameraPermission();
            }
        } else if (id == R.id.tv_work_year) {
            // Request code 2001 is matched in onActivityResult to read the chosen years.
            ChooseTypeActivity.startWithTitle(SelfIntroductionActivity.this, 0, 0, "选择工作年限", 2001);
        } else if (id == R.id.tv_save_self) {
            Map<String, String> params = new HashMap<>();
            // Every value is sent as a string, and absent values become empty strings rather than
            // being left out.
            params.put("avatar", avatarKey != null ? avatarKey : "");
            // E.g. experienceId 5 is sent as "5", and the unset -1 is sent as an empty string.
            params.put("experience_id", experienceId == -1 ? "" : experienceId + "");
            // Sent as typed, so an empty field yields an empty string; no number check happens
            // here.
            params.put("service_family_num", etWorkNumber.getText().toString());
            params.put("self_evaluation", etSelf.getText().toString());

            // The map is serialized to a flat JSON object and posted as the request body.
            HttpManager.request(new PostRequest("/api/auntinfo/v1/self_introduction/")
                    .body(GsonProvider.getGson().toJson(params)))
                    .execute(new RequestCallback<ResumeOrder>() {
                        @Override
                        public void onSuccess(ResumeOrder resumeOrder) {
                            // The caller's onActivityResult gets RESULT_OK with an empty intent,
                            // under the request code it passed to start.
                            setResult(RESULT_OK, new Intent());
                            SelfIntroductionActivity.this.finish();
                        }

                        @Override
                        public void onError(int code, String msg) {
                            // On error the activity stays open with the form intact, so saving can
                            // be tried again.
                            ToastUtils.show(context, msg);
                        }
                    });
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any non-OK result, from the picker or the years screen, goes to the else branch.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 23 is the request code given to the picker in openImagePicker.
                case 23:
                    try {
                        List<Uri> uriList = Matisse.obtainResult(data);
                        List<String> pathList = Matisse.obtainPathResult(data);
                        if (isFinishing() && pathList != null && uriList != null
                                && pathList.size() > 0 && uriList.size() > 0) {
                            return;
                        }
                        for (int i = 0; i < pathList.size(); i++) {
                            File img = new File(pathList.get(0));
                            ossUploader.uploadObject(img.getName(), img.getName(), img.getAbsolutePath());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 2001:
                    // 工作年限
                    try {
                        // A result without an id resets experienceId to -1, and the returned label
                        // is shown as is. A null data throws before the assignment and is caught,
                        // which leaves the old id.
                        this.experienceId = data.getIntExtra("id", -1);
                        String value = data.getStringExtra("value");
                        tvWorkYear.setText(value);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        } else {
            // A cancelled picker returns a non-OK code, so the loading indicator shown in
            // openImagePicker is hidden here. After a successful pick, the upload callbacks hide
            // it instead.
            try {
                hideLoading();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * The extra keys must match those read in initData, and the result comes back to cxt under
     * requestCode.
     */
    public static void start(Activity cxt, String avatar, String selfEvaluation, int experienceId, int serviceFamilyNum, int status, int requestCode) {
        Intent intent = new Intent(cxt, SelfIntroductionActivity.class);
        intent.putExtra("avatar", avatar);
        intent.putExtra("self_evaluation", selfEvaluation);
        intent.putExtra("experience_id", experienceId);
        intent.putExtra("service_family_num", serviceFamilyNum);
        intent.putExtra("status", status);
        cxt.startActivityForResult(intent, requestCode);
    }

    private void openImagePicker() {
        // Loading is shown before the picker opens and is hidden only by the non-OK path in
        // onActivityResult or by an upload callback.
        showLoading();
        // Allows one image with camera capture enabled. The capture authority is the package name
        // plus ".fileprovider", which must name a FileProvider the app declares.
        Matisse.from(this)
                .choose(MimeType.ofImage(), false)
                .showSingleMediaType(false)
                .countable(false)
                .maxSelectable(1)
                //自定义过滤器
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

    /**
     * The subscription's Disposable is not kept, which the lint suppression covers.
     */
    @SuppressLint("CheckResult")
    private void requestCameraPermission() {
        RxPermissions rxPermission = new RxPermissions(this);
        // Asks for the camera and both storage permissions and handles one combined reply. The
        // picker opens only in the first branch.
        rxPermission
                .requestEachCombined(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        // With requestEachCombined, granted is true only when all three
                        // permissions are granted, and the rationale flag is true when a denied
                        // permission can still be asked for again.
                        if (permission.granted) {
                            openImagePicker();
                        } else if (permission.shouldShowRequestPermissionRationale) {

                            ToastUtils.show(context, "没有获取到相关权限，无法进行拍照和打开相册");
                            Log.e("example_Project", permission.name + "accept: 权限被拒绝");
                        } else {
                            // Reached when at least one permission was denied for good. The toast
                            // is the same as in the branch above, and only the log text differs.
                            ToastUtils.show(context, "没有获取到相关权限，无法进行拍照和打开相册");
                            Log.e("example_Project", permission.name + "accept: 权限被始终拒绝");
                        }
                    }
                });
    }

    @Override
    public void onUploadSuccess(String objectName, final PutObjectRequest request, PutObjectResult result) {
        // The callback thread is not assumed to be the main thread, so the label and key are
        // updated through runOnUiThread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                tvWorkPhoto.setText("已上传");
                // The stored key comes from the request, and the save path sends this key as
                // avatar.
                avatarKey = request.getObjectKey();
            }
        });
    }

    @Override
    public void onFailure(String objectName, ClientException clientExcepion, ServiceException serviceException) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                tvWorkPhoto.setText("未上传");
                // A failed upload clears avatarKey even if it held an earlier photo's key, so
                // saving afterwards sends an empty avatar.
                avatarKey = "";
            }
        });
    }

    @Override
    public void onDownloadSuccess(int position, Bitmap bitmap, GetObjectRequest request, GetObjectResult result) {

    }

    @Override
    protected void onDestroy() {
        // Unregisters this activity, matching the setListener call in initView, before
        // super.onDestroy runs.
        OssManager.removeListener(this);
        super.onDestroy();
    }
}
