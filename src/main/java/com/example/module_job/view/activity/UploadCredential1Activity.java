/*
 * Lets the user choose a certificate type, a date, a number and up to nine photos, then uploads
 * each photo to OSS and sends the form as JSON to the presenter. mediaPaths and uploadedUrls are
 * parallel lists kept at the same positions: a slot holds the local path until its upload
 * succeeds, then holds the object key. Saving resets every slot to its path and starts one upload
 * per photo tagged with its index. onUploadSuccess submits only once no slot still equals its
 * local path. showJobByDate then returns RESULT_OK to the caller.
 */
package com.example.module_job.view.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.android.lib_common.model.CertificateSettings;
import com.example.android.lib_common.base.BaseActivity;
import com.example.android.lib_common.utils.DateUtils;
import com.example.android.lib_common.utils.OssManager;
import com.example.android.lib_common.utils.ToastUtils;
import com.example.android.lib_common.view.dialog.ImageBrowserDialog;
import com.example.android.lib_common.widget.ValidImageFilter;
import com.example.android.lib_common.widget.MatisseImageEngine;
import com.example.module_job.R;
import com.example.module_job.R2;
import com.example.module_job.contract.JobManageContract;
import com.example.module_job.presenter.SubscriptionPresenter;
import com.example.module_job.view.adapter.AddWorkPhotoAdapter;
import com.huiteng.netexpand.base.BasePresenter;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class UploadCredential1Activity extends BaseActivity implements OssManager.OssListener, JobManageContract.View2 {
    @BindView(R2.id.tv_cre)
    TextView tvCre;
    @BindView(R2.id.rv_cre)
    RecyclerView rvCre;
    @BindView(R2.id.et_cre_number)
    EditText etCreNumber;
    @BindView(R2.id.tv_date)
    TextView tvDate;
    @BindView(R2.id.tv_save)
    TextView tvSave;
    private TimePickerView timePicker;
    /**
     * Id picked in ChooseTypeActivity; -1 if the result carries no "id" extra.
     */
    private int certificateId;
    private List<CertificateSettings.Certificate> certificates;
    /**
     * Local paths of the picked photos, shown by photoAdapter and the image browser; each position
     * matches the same position in uploadedUrls.
     */
    private ArrayList<Object> mediaPaths = new ArrayList<>();
    /**
     * Same length and order as mediaPaths. A slot holds the local path while pending and the
     * uploaded object key once done.
     */
    private List<String> uploadedUrls = new ArrayList<>();
    private OssManager ossManager;
    /**
     * Upper bound on photos. The picker allows only the remaining room, e.g. with 4 chosen it
     * allows 5 more.
     */
    private int maxPhotoCount = 9;
    private AddWorkPhotoAdapter photoAdapter;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upload_credential1;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        titleView.setText("上传证书");
        rvCre.setLayoutManager(new GridLayoutManager(this, 3));
        // Save starts disabled and dimmed; refreshSaveButton re-enables it once every required
        // input is set.
        tvSave.setClickable(false);
        tvSave.setAlpha(0.4f);
        initTimePicker();
    }

    @Override
    protected void initView() {
        ossManager = OssManager.create("test-egret-private", context);
        ossManager.setObjectName("http://oss-demo.aliyuncs.com:23450");
        // The listener is registered statically, so it is removed again in onDestroy.
        OssManager.setListener(this);
        // Passed in by start() and forwarded unchanged to ChooseTypeActivity when the certificate
        // label is tapped.
        certificates = (List<CertificateSettings.Certificate>) getIntent().getSerializableExtra("certificates");

        // Creates photoAdapter on first call, which the listener setup below needs.
        refreshAdapter();
        photoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int childId = view.getId();

                /**
                 * 添加图片
                 */
                if (childId == R.id.iv_media_add) {
                    requestCameraPermission();
                }
                /**
                 * 点击图片查看图片
                 */
                else if (childId == R.id.iv_media_bg) {
                    ImageBrowserDialog.newInstance(position, mediaPaths).show(getSupportFragmentManager(), "UploadCredential1Activity");
                }
                /**
                 * 删除图片
                 */
                else if (childId == R.id.ll_close_media) {
                    // Both lists lose the same position so the indices used as upload tags keep
                    // pointing at matching slots.
                    mediaPaths.remove(position);
                    uploadedUrls.remove(position);
                    photoAdapter.notifyItemRemoved(position);
                    refreshSaveButton();
                }
            }
        });
    }

    /**
     * The first call creates the adapter over mediaPaths and attaches it; later calls only tell it
     * the data changed.
     */
    private void refreshAdapter() {
        if (photoAdapter == null) {
            photoAdapter = new AddWorkPhotoAdapter(R.layout.item_add_photo, mediaPaths, this, maxPhotoCount);
            rvCre.setAdapter(photoAdapter);

        } else {
            photoAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R2.id.tv_cre, R2.id.tv_date, R2.id.tv_save})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tv_cre) {
            // Request code 2002 is handled in onActivityResult, which stores the chosen id and
            // label.
            ChooseTypeActivity.startWithCertificates(this, 1,
                    0, "选择证书", certificates, 2002);
        } else if (viewId == R.id.tv_date) {
            timePicker.show(view);
        } else if (viewId == R.id.tv_save) {
            showLoading();
            // For three photos, tags "0", "1" and "2" are sent; onUploadSuccess parses each tag
            // back into the slot to fill.
            for (int i = 0; i < mediaPaths.size(); i++) {
                File file = new File(mediaPaths.get(i).toString());
                // Resetting the slot to its local path marks it pending, so a retry after a failed
                // save waits for every upload again.
                uploadedUrls.set(i, mediaPaths.get(i).toString());
                ossManager.uploadObject(String.valueOf(i), file.getName(), file.getAbsolutePath());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 2002:
                    // The label is shown in tvCre, and refreshSaveButton compares it against the
                    // placeholder text.
                    certificateId = data.getIntExtra("id", -1);
                    String value = data.getStringExtra("value");
                    tvCre.setText(value);
                    refreshSaveButton();
                    break;
                // 23 is the request code given to forResult in openPhotoPicker.
                case 23:
                    List<Uri> uris = Matisse.obtainResult(data);
                    List<String> paths = Matisse.obtainPathResult(data);
                    if (!isFinishing() || paths == null || uris == null || paths.size() <= 0 || uris.size() <= 0) {
                        // Each path goes into both lists at once so they stay the same length.
                        for (int i = 0; i < paths.size(); i++) {
                            mediaPaths.add(paths.get(i));
                            uploadedUrls.add(paths.get(i));
                        }
                        refreshAdapter();
                        refreshSaveButton();
                    }
                    break;
            }
        }
    }

    /**
     * Enables save only when at least one photo exists and neither the date nor the certificate
     * label still reads 请选择; otherwise it dims and disables it.
     */
    private void refreshSaveButton() {
        if (mediaPaths.size() > 0 && !tvDate.getText().toString().equals("请选择") &&
                !tvCre.getText().toString().equals("请选择")) {
            tvSave.setAlpha(1);
            tvSave.setClickable(true);
        } else {
            tvSave.setAlpha(0.4f);
            tvSave.setClickable(false);
        }
    }

    /**
     * 打开照片选择器
     */
    private void openPhotoPicker() {
        // Grid cell size for the picker, taken from the dp_120 dimension in pixels.
        final int dp120 = getResources().getDimensionPixelSize(R.dimen.dp_120);
        Matisse.from(this)
                .choose(MimeType.ofImage(), false)
                .showSingleMediaType(false)
                .countable(false)
                .maxSelectable(maxPhotoCount - mediaPaths.size())
                .addFilter(new ValidImageFilter())
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, getPackageName() + ".fileprovider"))
                .gridExpectedSize(dp120)
                .restrictOrientation(-1)
                .thumbnailScale(0.85f)
                .theme(R.style.Matisse_AUNT)
                .imageEngine(new MatisseImageEngine())
                .forResult(23);
    }

    @SuppressLint("CheckResult")
    private void requestCameraPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // requestEachCombined emits one combined Permission for all three. It is granted only if
        // all are granted, and it carries the rationale flag if any was denied without "never ask
        // again".
        rxPermissions.requestEachCombined(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            // `permission.name`权限被允许
                            openPhotoPicker();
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

    /**
     * 初始化日期选择器
     */
    private void initTimePicker() {
        // The selected date is written to tvDate as yyyy-MM-dd, which makes it count as set for
        // refreshSaveButton.
        timePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvDate.setText(DateUtils.format(date, "yyyy-MM-dd"));
                refreshSaveButton();
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                Log.i("pvTime", "onTimeSelectChanged");
            }
        }).setLayoutRes(R.layout.layout_custom_pickview, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                TextView tvCancel = v.findViewById(R.id.tv_cancel);
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData fires onTimeSelect with the wheel's current date before the
                        // picker closes.
                        timePicker.returnData();
                        timePicker.dismiss();
                    }
                });
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        timePicker.dismiss();
                    }
                });
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).setDividerColor(Color.parseColor("#e6e6e6")).setContentTextSize(15)
                .setTextColorCenter(Color.parseColor("#303432")).build();
    }

    @Override
    public void onUploadSuccess(String tag, PutObjectRequest putObjectRequest, PutObjectResult putObjectResult) {
        // Upload callbacks are moved onto the main thread, so the shared lists and views are
        // touched from one thread only.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    String objectKey = putObjectRequest.getObjectKey();
                    // The tag is the slot index set in onViewClicked.
                    uploadedUrls.set(Integer.parseInt(tag), objectKey);
                    // Sizes differ if photos were added or removed after save began, and then no
                    // request is built.
                    if (uploadedUrls.size() == mediaPaths.size()) {
                        for (int i = 0; i < uploadedUrls.size(); i++) {
                            // A slot that still holds its local path means that upload has not
                            // finished. Returning here waits for a later callback, so the request
                            // is built only after the last upload completes.
                            if (uploadedUrls.get(i).equals(mediaPaths.get(i).toString())) {
                                //上传中
                                return;
                            }
                        }
                        // Built only after every slot holds an object key. url_list keeps the
                        // photo order.
                        JSONObject object = new JSONObject();
                        object.put("certificate_id", certificateId);
                        object.put("certificate_number", etCreNumber.getText().toString());
                        object.put("certificate_date", tvDate.getText().toString());
                        JSONArray array = new JSONArray();
                        for (String url : uploadedUrls) {
                            array.put(url);
                        }
                        object.put("url_list", array);
                        String json = object.toString();
                        ((SubscriptionPresenter) presenter).requestJobByJobId(json);
                    }
                } catch (Exception exception) {
                    // A JSON error or a non-numeric tag ends the loading state without submitting.
                    exception.printStackTrace();
                    hideLoading();
                }
            }
        });
    }

    @Override
    public void onDownloadSuccess(int taskId, Bitmap bitmap, GetObjectRequest getObjectRequest, GetObjectResult getObjectResult) {

    }

    @Override
    public void onFailure(String tag, ClientException clientException, ServiceException serviceException) {
        // A failed slot keeps its local path, so onUploadSuccess never submits for this save;
        // tapping save again re-uploads every photo.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 在这里执行上传失败后的 UI 操作
                hideLoading();
            }
        });
    }

    /**
     * Called by createPresenter; presenter is cast to this type when submitting.
     */
    protected SubscriptionPresenter newPresenter() {
        return new SubscriptionPresenter();
    }

    @Override
    public void showJobByJobId(com.example.android.lib_common.model.ResumeOrder resume) {

    }

    @Override
    public void showJobList(com.example.android.lib_common.model.ResumeOrder resume) {

    }

    @Override
    public void showJobDetail(com.example.android.lib_common.model.ResumeOrder resume) {

    }

    @Override
    public void showJobByDate(com.example.android.lib_common.model.ResumeOrder resume) {
        // Ends the flow by returning RESULT_OK with an empty Intent to the activity that called
        // start().
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void showJobStatus(com.example.android.lib_common.model.ResumeOrder resume) {

    }

    /**
     * Certificates travel as a Serializable extra, so the list passed in must be serializable.
     */
    public static void start(Activity activity, List<CertificateSettings.Certificate> certificates, int requestCode) {
        Intent intent = new Intent(activity, UploadCredential1Activity.class);
        intent.putExtra("certificates", (Serializable) certificates);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void showError(int code, String msg) {
        super.showError(code, msg);
        // Shows the server message as a toast in addition to the base handling.
        ToastUtils.show(context, msg);
    }

    @Override
    protected void onDestroy() {
        // Clears the static listener so upload callbacks no longer reach this finished activity.
        OssManager.removeListener(this);
        super.onDestroy();
    }
}
