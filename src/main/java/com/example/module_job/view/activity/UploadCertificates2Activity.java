/*
 * Lets the user review and replace the images and date of a certificate that was uploaded before.
 * Two parallel lists drive the screen. imageUrls holds either a local file path or a remote object
 * key, and images holds what the grid shows at the same index. A presenter callback
 * (showInterviewList) loads the saved date and keys and starts one bitmap download per key; each
 * finished download swaps the bitmap into images. Pressing save uploads every entry that is still
 * a local path through OssManager, and each upload callback writes the returned key back by index.
 * Once no local paths remain, the date and key list are sent as JSON, and the presenter's detail
 * callback closes the screen with RESULT_OK.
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
import com.example.module_job.contract.JobInterviewContract;
import com.example.module_job.presenter.FavoritePresenter;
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
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives OSS upload and download callbacks through OssManager.OssListener, and presenter results
 * through JobInterviewContract.View2.
 */
public class UploadCertificates2Activity extends BaseActivity implements OssManager.OssListener,
        JobInterviewContract.View2 {

    @BindView(R2.id.tv_cer)
    TextView tvCer;
    @BindView(R2.id.rv_cer)
    RecyclerView rvCer;
    @BindView(R2.id.tv_date)
    TextView tvDate;
    @BindView(R2.id.tv_save)
    TextView tvSave;
    private AddWorkPhotoAdapter photoAdapter;
    /**
     * An entry is a local file path until its upload succeeds, then the returned object key; an
     * entry counts as uploaded when it contains the user's md5 id.
     */
    private List<String> imageUrls =new ArrayList<>();
    /**
     * Grid data at the same indices as imageUrls: path or URL strings, with a downloaded Bitmap
     * replacing the string in that slot.
     */
    private ArrayList<Object> images = new ArrayList<>();
    /**
     * The cap of 9 images is shared by the grid adapter and the picker, which only offers the
     * remaining slots.
     */
    private int maxSelect=9;
    private TimePickerView datePicker;
    private OssManager ossService;
    /**
     * Reset to true on every save and cleared once any upload starts, so submission then waits for
     * the upload callbacks.
     */
    private boolean allUploaded=true;
    /**
     * Read from the "type" extra; 1 picks the health-certificate label and a one-year date range,
     * and any other value picks the other label and a six-month range.
     */
    private int certType;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        titleView.setText("上传证件");
        // Falls back to -1 when the extra is missing, which takes the non-1 branches below.
        certType = getIntent().getIntExtra("type",-1);

        if(certType==1){
            tvCer.setText("健康证");
        }else {
            tvCer.setText("体检证");
        }
        rvCer.setLayoutManager(new GridLayoutManager(this, 3));
        // Save starts dimmed and unclickable; only updateSaveButton enables it, once there is an
        // image and a chosen date.
        tvSave.setAlpha(0.4f);
        tvSave.setClickable(false);
        // Must run after certType is read, because the picker's start date depends on it.
        initDatePicker();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upload_certificates1;
    }

    @Override
    public void showError(int refreshCode, String msg) {
        super.showError(refreshCode,msg);
        ToastUtils.show(context,msg);

    }

    @Override
    protected void initView() {
        ossService= OssManager.create("test-egret-private", context);
        ossService.setObjectName("http://oss-demo.aliyuncs.com:23450");

        // Registered on the class rather than on this instance, so onDestroy removes it to stop
        // callbacks reaching a closed screen.
        OssManager.setListener(this);
        ((FavoritePresenter) presenter).requestInterviewDetail(String.valueOf(certType));
        // Creates photoAdapter, so it has to come before the click listener is attached on the
        // next line.
        refreshPhotoAdapter();
        photoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.iv_media_add) {
                    requestPermissions();
                } else if (id == R.id.iv_media_bg) {
                    // The browser gets the mixed list, so it may be handed both path strings and
                    // Bitmaps.
                    ImageBrowserDialog.newInstance(position, images)
                            .show(getSupportFragmentManager(), "UploadCertificates2Activity");
                } else if (id == R.id.ll_close_media) {
                    // Removing the same position from both lists keeps their indices aligned,
                    // which the upload tags and key lookups rely on.
                    images.remove(position);
                    imageUrls.remove(position);
                    photoAdapter.notifyItemRemoved(position);
                    updateSaveButton();
                }
            }
        });
    }

    @OnClick({R2.id.tv_date, R2.id.tv_save,})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_date) {
            datePicker.show(view);
        } else if (id == R.id.tv_save) {
            showLoading();
            String uid= UserPrefs.getInstance().getMd5UserId();
            allUploaded=true;

            // Paths without the user key are local files that still have to be uploaded
            for (int i=0;i<imageUrls.size();i++) {
                if(!imageUrls.get(i).contains(uid)) {
                    File file = new File(imageUrls.get(i));
                    // The index is passed as a string tag; onUploadSuccess parses it back to know
                    // which slot to overwrite.
                    ossService.uploadObject(String.valueOf(i), file.getName(), file.getAbsolutePath());
                    allUploaded=false;
                }
            }
            // With nothing local left, submission happens here; otherwise it is left to the upload
            // callbacks.
            if(allUploaded){
                submitCertificates();
            }
        }
    }

    private void submitCertificates() {
        try {
            // Submit only once no local file path is left
            for (String url:imageUrls) {
                if (!url.contains(UserPrefs.getInstance().getMd5UserId()))
                    return;
            }
            // Builds a payload such as {"date":"2024-01-05","url_list":["key1","key2"]}, with the
            // keys in grid order.
            JSONObject json = new JSONObject();
            json.put("date", tvDate.getText().toString());
            JSONArray jsonArray = new JSONArray();
            for(String url :imageUrls){
                jsonArray.put(url);
            }
            json.put("url_list", jsonArray);
            String jsonStr = json.toString();
            ((FavoritePresenter) presenter).requestInterviewByDate(String.valueOf(certType),jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Code 23 matches forResult(23) in openPicker.
                case 23:
                    List<Uri> uriList = Matisse.obtainResult(data);
                    List<String> stringList = Matisse.obtainPathResult(data);
                    if (!isFinishing() || stringList == null || uriList == null
                            || stringList.size() <= 0 || uriList.size() <= 0) {
                        // Picked files are appended to both lists as local paths, so the next save
                        // uploads them.
                        for(int i=0;i<stringList.size();i++){
                            imageUrls.add(stringList.get(i));
                            images.add(stringList.get(i));
                        }
                        refreshPhotoAdapter();
                        updateSaveButton();
                    }
                    break;
            }
        }
    }

    /**
     * Launches the screen for a result; the caller learns about a successful save through reqCode
     * and RESULT_OK.
     */
    public static void start(Activity activity, int type, int reqCode) {
        Intent intent = new Intent(activity, UploadCertificates2Activity.class);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, reqCode);
    }

    protected FavoritePresenter newPresenter() {
        return new FavoritePresenter();
    }

    @Override
    public void onUploadSuccess(String i,final PutObjectRequest request, PutObjectResult result) {
        runOnUiThread(new Runnable() {
            public void run() {
                hideLoading();
                // Overwrites the local path at the tagged index with the object key, which now
                // contains the user id and passes the check in submitCertificates.
                imageUrls.set(Integer.parseInt(i), request.getObjectKey());
                // submitCertificates checks every entry again, so calls made before the last
                // upload finishes return without sending.
                if (imageUrls.size() == images.size()) {
                    submitCertificates();
                }
            }
        });
    }

    @Override
    public void onDownloadSuccess(final int i,final Bitmap bitmap, final GetObjectRequest request, final GetObjectResult result) {

        runOnUiThread(new Runnable() {
            public void run() {
                Log.d("getImage","index: "+i+"  object  "+request.getObjectKey());
                // The slot is found by object key rather than by the download index, so a bitmap
                // still lands in the right place if the lists changed meanwhile.
                int position = imageUrls.indexOf(request.getObjectKey());
                if (position >= 0) {
                    // The Bitmap replaces the URL string placeholder in the same slot.
                    images.set(position, bitmap);
                }
                if(images.size()==imageUrls.size()){
                    hideLoading();
                    refreshPhotoAdapter();
                }
            }
        });
    }
    @Override
    public void onFailure(String i,ClientException clientExcepion, ServiceException serviceException) {
        runOnUiThread(new Runnable() {
            public void run() {
                // Any failed upload or download ends the loading state and shows a retry toast; no
                // automatic retry is made.
                hideLoading();
                ToastUtils.show(context, "网络异常，请重试");
            }
        });
    }
    @Override
    public void showInterviewList(ResumeOrder resumeOrder) {
        String date = resumeOrder.getDate();
        List<ResumeOrder.UrlItem> urlItems = resumeOrder.getUrlList();
        tvDate.setText(date);
        // Each stored image is downloaded as a 105 dp square bitmap in pixels, sized for a grid
        // cell.
        int size= DimenUtils.dpToPx(context,105);
        showLoading();
        for(int i=0;i<urlItems.size();i++) {
            imageUrls.add(urlItems.get(i).getUrl());
            // The URL string stands in as grid data until its bitmap arrives.
            images.add(urlItems.get(i).getUrl());
            ossService.downloadBitmap(i,urlItems.get(i).getUrl(),size,size);
        }
        updateSaveButton();
    }

    @Override
    public void showInterviewDetail(ResumeOrder resumeOrder) {
        // RESULT_OK tells the launching screen to mark this certificate as uploaded.
        setResult(Activity.RESULT_OK,new Intent());
        finish();
    }

    @Override
    public void showInterviewByJobId(ResumeOrder resumeOrder) {

    }

    @Override
    public void showInterviewByDate(ResumeOrder resumeOrder) {

    }

    private void refreshPhotoAdapter() {
        if (photoAdapter == null) {
            // The adapter is created once, on first use; later calls only notify it of changes.
            photoAdapter = new AddWorkPhotoAdapter(R.layout.item_add_photo, images, this, maxSelect);
            rvCer.setAdapter(photoAdapter);
        } else
            photoAdapter.notifyDataSetChanged();
    }

    private void openPicker() {
        Matisse.from(this)
                .choose(MimeType.ofImage(), false)
                .showSingleMediaType(false)
                .countable(false)
                .maxSelectable(maxSelect - imageUrls.size())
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
    private void requestPermissions() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // requestEachCombined emits a single Permission for the three requests together.
        rxPermissions.requestEachCombined(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                // granted is true only when camera and both storage permissions are all granted;
                // any refusal only shows a toast.
                if (permission.granted) {
                    openPicker();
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

    private void initDatePicker() {
        // Today's date is preselected and also used as the end of the range.
        Calendar selectCal = Calendar.getInstance();
        int year = selectCal.get(Calendar.YEAR);
        int month = selectCal.get(Calendar.MONTH);
        int day = selectCal.get(Calendar.DATE);

        Calendar startCal = Calendar.getInstance();
        // Calendar months are 0-based. Type 1 starts exactly one year back. Otherwise month 8
        // starts at month 2 of the same year, month 5 at month 11 of the previous year, and month
        // 2 at month 8 of the previous year.
        if(certType==1){
            startCal.set(year-1,month, day);
        }else{
            if(month>5){
                startCal.set(year,month-6, day);
            }else if(month==5){
                startCal.set(year-1,11, day);
            }else{
                startCal.set(year-1,month+6, day);
            }
        }

        // The range ends today, so future dates cannot be chosen.
        Calendar endCal = Calendar.getInstance();
        endCal.set(year, month, day);
        datePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View view) {
                tvDate.setText(DateUtils.format(date, "yyyy-MM-dd"));
                updateSaveButton();
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                Log.i("pvTime", "onTimeSelectChanged");
            }
        })
                .setDate(selectCal)
                .setRangDate(startCal, endCal)
                .setLayoutRes(R.layout.layout_custom_pickview, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                datePicker.returnData();
                                datePicker.dismiss();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                datePicker.dismiss();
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

    private void updateSaveButton() {
        // Enabled only with at least one image and a date text that differs from the initial
        // prompt string.
        if (imageUrls.size() > 0&&!tvDate.getText().toString().equals("请选择")) {
            tvSave.setAlpha(1.0f);
            tvSave.setClickable(true);
        } else {
            tvSave.setAlpha(0.4f);
            tvSave.setClickable(false);
        }
    }

    @Override
    protected void onDestroy() {
        // Removes the static listener before teardown so late OSS callbacks do not touch this
        // finished activity.
        OssManager.removeListener(this);
        super.onDestroy();
    }
}
