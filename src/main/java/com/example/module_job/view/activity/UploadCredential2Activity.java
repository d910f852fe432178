/*
 * Lets the user edit one saved credential: it loads the record, shows its number, date and photos,
 * lets photos be added or removed, uploads new local photos through OssManager and then submits
 * the record through the presenter. mediaPaths and mediaItems are kept index-aligned: a path is a
 * local file or a remote address, and the item at the same position is what the grid shows, first
 * the path string and later a downloaded Bitmap. Save uploads every path that lacks the image
 * host, tagging each upload with its list index. onUploadSuccess writes the object key back into
 * that slot and calls submitCredential again, which sends only once no local path is left.
 * showJobStatus returns RESULT_OK and finishes.
 */
package com.example.module_job.view.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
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
import com.example.android.lib_common.base.BaseActivity;
import com.example.android.lib_common.base.UserPrefs;
import com.example.android.lib_common.model.ResumeOrder;
import com.example.android.lib_common.utils.DateUtils;
import com.example.android.lib_common.utils.DimenUtils;
import com.example.android.lib_common.utils.OssManager;
import com.example.android.lib_common.utils.ToastUtils;
import com.example.android.lib_common.view.dialog.ImageBrowserDialog;
import com.example.android.lib_common.widget.MatisseImageEngine;
import com.example.android.lib_common.widget.ValidImageFilter;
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
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description 编辑证书
 */

public class UploadCredential2Activity extends BaseActivity implements OssManager.OssListener, JobManageContract.View2 {

    /**
     * Holds the credential name; tapping it only shows a toast, and updateSubmitButton compares
     * its text with the placeholder.
     */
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
    @BindView(R2.id.scrollView)
    NestedScrollView scrollView;
    /**
     * One entry per photo, either a local path from the picker or a remote address; it must keep
     * the same length and order as mediaItems because removal, upload tags and download lookups
     * all use shared positions.
     */
    private List<String> mediaPaths = new ArrayList<>();

    /**
     * Caps the photos in total; the picker allows only the rest, for example 9 - 4 = 5 more when
     * four photos are already present.
     */
    private int maxSelectCount = 9;//设置最多添加几张
    /**
     * Display list handed to the adapter; entries start as path strings, and a downloaded Bitmap
     * replaces the string at the same position.
     */
    private ArrayList<Object> mediaItems = new ArrayList<>();
    private AddWorkPhotoAdapter photoAdapter;
    /**
     * Set again by each save and cleared when that save starts any upload. Submission then waits
     * for onUploadSuccess instead of happening directly.
     */
    private boolean allUploaded = true;//标记当前是否都上传完毕
    private OssManager ossUploader;//OSS上传工具
    private int credentialId;//证书ID

    /**
     * createPresenter returns this instance, which is why the code can cast presenter to
     * SubscriptionPresenter.
     */
    protected SubscriptionPresenter newPresenter() {
        return new SubscriptionPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upload_credential1;
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Save starts disabled and dimmed until updateSubmitButton finds a photo, a date and a name;
     * the date picker is built here, before any tap on tv_date.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        titleView.setText("上传证书");
        rvCre.setLayoutManager(new GridLayoutManager(this, 3));
        tvSave.setClickable(false);
        tvSave.setAlpha(0.4f);
        initTimePicker();
    }

    @Override
    protected void initView() {
        // Registers this activity as OssManager's static listener for upload and download
        // callbacks; onDestroy removes it.
        ossUploader = OssManager.create("test-egret-private", context);
        ossUploader.setObjectName("http://oss-demo.aliyuncs.com:23450");
        OssManager.setListener(this);

        // The extra defaults to -1 when missing, and only a real id triggers loading the existing
        // record.
        credentialId = getIntent().getIntExtra("credId", -1);
        if (credentialId != -1) {
            ((SubscriptionPresenter) presenter).requestJobStatus(String.valueOf(credentialId));
        }

        // The adapter is created here, on the first call, before the child click listener is
        // attached to it.
        setupPhotoAdapter();
        photoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.iv_media_add) {
                    // The add tile asks for permissions first; the picker opens only once they are
                    // granted.
                    requestCameraPermission();
                } else if (id == R.id.iv_media_bg) {
                    //查看大图
                    ImageBrowserDialog.newInstance(position, mediaItems).show(getSupportFragmentManager(), "UploadCredential1Activity");
                } else if (id == R.id.ll_close_media) {
                    //移除当前item
                    mediaItems.remove(position);
                    // Removing from both lists at the same position keeps them aligned;
                    // updateSubmitButton then disables save if this was the last photo.
                    mediaPaths.remove(position);
                    photoAdapter.notifyItemRemoved(position);
                    updateSubmitButton();
                }
            }
        });
    }

    /**
     * The first call creates and attaches the adapter; later calls only refresh the whole grid, so
     * mediaItems has to be changed in place and not swapped for a new list.
     */
    private void setupPhotoAdapter() {
        if (photoAdapter == null) {
            photoAdapter = new AddWorkPhotoAdapter(R.layout.item_add_photo, mediaItems, this, maxSelectCount);
            rvCre.setAdapter(photoAdapter);
        } else {
            photoAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R2.id.tv_cre, R2.id.tv_date, R2.id.tv_save})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.tv_cre) {
            ToastUtils.show(context, "不能更换证书");
        } else if (i == R.id.tv_date) {
            timePicker.show(view);
        } else if (i == R.id.tv_save) {
            // Resetting the flag first means a save with nothing to upload submits at once.
            // Example: paths [host/a.jpg, /sdcard/b.jpg] upload only "1", and submission then
            // waits for onUploadSuccess.
            showLoading();
            String imageHost = UserPrefs.getInstance().getImageHost();
            allUploaded = true;
            for (int i1 = 0; i1 < mediaPaths.size(); i1++) {
                if (!mediaPaths.get(i1).contains(imageHost)) {
                    File file = new File(mediaPaths.get(i1));
                    // The list index is passed as a string tag so that onUploadSuccess can find
                    // the slot to overwrite.
                    ossUploader.uploadObject(i1 + "", file.getName(), file.getAbsolutePath());
                    allUploaded = false;
                }
            }
            if (allUploaded) {
                submitCredential();
            }
        }
    }

    //提交证书
    private void submitCredential() {
        // Returns without sending while any path still lacks the image host. With two uploads
        // pending, the first success returns here, and only the second one builds and sends the
        // request.
        try {
            for (String s : mediaPaths) {
                if (!s.contains(UserPrefs.getInstance().getImageHost())) {
                    return;
                }
            }
            // The body carries the number, the date text and url_list, which holds every path in
            // list order.
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("certificate_number", etCreNumber.getText().toString());
            jsonObj.put("certificate_date", tvDate.getText().toString());
            JSONArray jsonArray = new JSONArray();
            for (String s : mediaPaths) {
                jsonArray.put(s);
            }
            jsonObj.put("url_list", jsonArray);
            String param = jsonObj.toString();
            ((SubscriptionPresenter) presenter).requestJobByDate(String.valueOf(credentialId), param);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 23 matches the request code passed to forResult in openPhotoPicker.
        if (resultCode == RESULT_OK && requestCode == 23) {
            List<Uri> uriList = Matisse.obtainResult(data);
            List<String> pathList = Matisse.obtainPathResult(data);
            if (!isFinishing() || pathList == null || uriList == null || pathList.size() <= 0 || uriList.size() <= 0) {
                for (int i = 0; i < pathList.size(); i++) {
                    // Each picked path goes into both lists to keep them aligned; because these
                    // paths are local, the next save uploads them.
                    mediaPaths.add(pathList.get(i));
                    BitmapFactory.decodeFile(pathList.get(0));
                    mediaItems.add(pathList.get(i));
                }
                setupPhotoAdapter();
                updateSubmitButton();
            }
        }
    }

    /**
     * Opens the editor for result; the caller gets RESULT_OK after a successful submit through
     * showJobStatus.
     */
    public static void start(Activity context, int credId, int request_code) {
        Intent intent = new Intent(context, UploadCredential2Activity.class);
        intent.putExtra("credId", credId);
        context.startActivityForResult(intent, request_code);
    }


    @Override
    public void onUploadSuccess(final String index, final PutObjectRequest request, final PutObjectResult result) {
        // Runs on the UI thread because it changes the lists and may submit, which reads views.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                String objectKey = request.getObjectKey();
                // The tag is parsed back into the position set during save, and the local path
                // there is replaced by the uploaded object key.
                mediaPaths.set(Integer.parseInt(index), objectKey);
                if (mediaPaths.size() == mediaItems.size()) {
                    submitCredential();
                }

            }
        });
    }

    @Override
    public void onFailure(String index, ClientException clientException, ServiceException serviceException) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only the spinner is cleared; the failed slot keeps its local path, so the next
                // save uploads it again.
                hideLoading();
            }
        });
    }

    @Override
    public void onDownloadSuccess(final int index, final Bitmap bitmap, final GetObjectRequest request, final GetObjectResult result) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d("getImage", "index: " + index + "  object  " + request.getObjectKey());
                // The slot is found by matching the object key against mediaPaths, not by index;
                // if no path matches, for example after that photo was removed, the bitmap is
                // dropped.
                int position = mediaPaths.indexOf(request.getObjectKey());
                if (position >= 0) {
                    mediaItems.set(position, bitmap);
                }
                // The grid refreshes only while the two lists have equal length.
                if (mediaItems.size() == mediaPaths.size()) {
                    hideLoading();
                    setupPhotoAdapter();
                }
            }
        });
    }

    @Override
    public void showJobDetail(ResumeOrder resumeOrder) {
        String certificateDate = resumeOrder.getCertificateDate();
        String certificateName = resumeOrder.getCertificateName();
        String certificateNumber = resumeOrder.getCertificateNumber();
        List<ResumeOrder.UrlItem> urlList = resumeOrder.getUrlList();
        tvCre.setText(certificateName);
        tvDate.setText(certificateDate);
        etCreNumber.setText(certificateNumber);

        // Thumbnails are downloaded at 105dp square, converted to pixels for this screen.
        int dimen = DimenUtils.dpToPx(context, 105);

        showLoading();
        // Each remote address enters both lists and starts a download tagged with its position;
        // the spinner stays up until a download callback refreshes the grid.
        for (int i = 0; i < urlList.size(); i++) {
            mediaPaths.add(urlList.get(i).getUrl());
            mediaItems.add(urlList.get(i).getUrl());
            ossUploader.downloadBitmap(i, urlList.get(i).getUrl(), dimen, dimen);
        }
        updateSubmitButton();
    }

    @Override
    public void showJobStatus(ResumeOrder resumeOrder) {
        // RESULT_OK tells the list screen, which started this one with code 2003, to reload its
        // credentials.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    /**
     * To open the photo picker
     */
    private void openPhotoPicker() {
        // Images only, camera capture allowed through the app's FileProvider authority, and the
        // result comes back to onActivityResult with code 23.
        Matisse.from(this).choose(MimeType.ofImage(), false).showSingleMediaType(false)
                .countable(false)
                .maxSelectable(maxSelectCount - mediaPaths.size())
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
     * 请求相机权限
     */
    @SuppressLint("CheckResult")
    private void requestCameraPermission() {
        // requestEachCombined folds the three permissions into one result, so granted is true only
        // when all of them are granted.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .requestEachCombined(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            // 用户已经同意该权限
                            openPhotoPicker();

                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）的勾选框
                            ToastUtils.show(context, "没有获取到相关权限，无法进行拍照和打开相册");
                            Log.e("example_Project", permission.name + "accept: 权限被拒绝");
                        } else {
                            // 用户拒绝了该权限，并且选中『不再询问』
                            ToastUtils.show(context, "没有获取到相关权限，无法进行拍照和打开相册");
                            Log.e("example_Project", permission.name + "accept: 权限被始终拒绝");
                        }
                    }
                });
    }

    /**
     * Built once in initData and reused on every tap of tv_date.
     */
    private TimePickerView timePicker;

    private void initTimePicker() {
        timePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // A selected date is written as yyyy-MM-dd, and the save button is checked again
                // because the date is one of its conditions.
                tvDate.setText(DateUtils.format(date, "yyyy-MM-dd"));
                updateSubmitButton();
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setLayoutRes(R.layout.layout_custom_pickview, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvFinish = v.findViewById(R.id.tv_finish);
                        TextView tvCancel = v.findViewById(R.id.tv_cancel);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData hands the current wheel value to onTimeSelect before
                                // the picker closes.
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
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setDividerColor(Color.parseColor("#e6e6e6"))
                .setContentTextSize(15)
                .setTextColorCenter(Color.parseColor("#303432"))
                .build();
    }

    private void updateSubmitButton() {
        // Enabled only when there is at least one photo and neither the date nor the name still
        // shows the placeholder.
        if (mediaPaths.size() > 0 && !tvDate.getText().toString().equals("请选择") && !tvCre.getText().toString().equals("请选择")) {
            tvSave.setAlpha(1f);
            tvSave.setClickable(true);
        } else {
            tvSave.setAlpha(0.4f);
            tvSave.setClickable(false);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters the static listener set in initView before the activity is torn down.
        OssManager.removeListener(this);
        super.onDestroy();
    }

    @Override
    public void showError(int code, String msg) {
        super.showError(code, msg);
        // Besides the base handling, the server message is shown as a toast.
        ToastUtils.show(context, msg);
    }

    /**
     * These remaining interface callbacks have no work on this screen.
     */
    @Override
    public void showJobByJobId(ResumeOrder resumeOrder) {

    }

    @Override
    public void showJobByDate(ResumeOrder resumeOrder) {

    }

    @Override
    public void showJobList(ResumeOrder resumeOrder) {

    }
}
