/*
 * Lets the user attach up to nine certificate photos and pick a date, then uploads each photo to
 * object storage and submits the resulting keys with the certificate type and date. mediaList
 * holds the picked local paths, and uploadedUrls mirrors it index for index. Each uploadedUrls
 * entry holds the local path until its upload succeeds, when the object key replaces it. Saving
 * starts one upload per photo, tagged with its index. The upload callback runs on the UI thread
 * and submits a JSON body through the FavoritePresenter once no entry still equals its local path.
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
import com.example.android.lib_common.model.ResumeOrder;
import com.example.android.lib_common.utils.DateUtils;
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
import org.json.JSONObject;

public class UploadCertificates1Activity extends BaseActivity implements OssManager.OssListener, JobInterviewContract.View2 {
    @BindView(R2.id.tv_cer)
    TextView tvCer;
    @BindView(R2.id.rv_cer)
    RecyclerView rvCer;
    @BindView(R2.id.tv_date)
    TextView tvDate;
    @BindView(R2.id.tv_save)
    TextView tvSave;

    /**
     * Local file paths of the picked images in display order; the adapter and the image browser
     * are given this same list.
     */
    private ArrayList<Object> mediaList = new ArrayList<>();
    private TimePickerView datePicker;
    private AddWorkPhotoAdapter photoAdapter;
    private OssManager ossUploader;
    /**
     * Index-aligned with mediaList; each change to mediaList is paired with a change here at the
     * same position.
     */
    private List<String> uploadedUrls = new ArrayList<>();

    private int certType;//1:健康证  其他:体检证
    /**
     * Caps both the adapter and the picker, which is asked for at most 9 minus the photos already
     * held.
     */
    private int maxPhotoCount = 9;

    @Override
    protected BasePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upload_certificates1;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        titleView.setText("上传证件");
        // Must be read before initDatePicker runs below, because the allowed date range depends on
        // it.
        certType = getIntent().getIntExtra("type", -1);
        if (certType == 1) {
            tvCer.setText("健康证");
        }else{
            tvCer.setText("体检证");
        }
        // Photos are laid out three per row.
        rvCer.setLayoutManager(new GridLayoutManager(this, 3));
        tvSave.setAlpha((float) 0.4);
        tvSave.setClickable(false);
        initDatePicker();
    }

    @Override
    protected void initView() {
        // The listener is registered on OssManager as a whole, not on this uploader, which is why
        // onDestroy removes it.
        ossUploader = OssManager.create("test-egret-private", context);
        ossUploader.setObjectName("http://oss-demo.aliyuncs.com:23450");
        OssManager.setListener(this);

        // Must run before the listener is attached below, because its first call is what creates
        // photoAdapter.
        refreshPhotoAdapter();
        photoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int i = view.getId();
                // The add cell opens the picker only after the permission request succeeds.
                if (i == R.id.iv_media_add) {
                    requestCameraPermission();
                } else if (i == R.id.iv_media_bg) {
                    int nowClickPosition = position;
                    ImageBrowserDialog.newInstance(nowClickPosition, mediaList).show(getSupportFragmentManager(), UploadCertificates1Activity.class.getSimpleName());
                } else if (i == R.id.ll_close_media) {
                    // Removes the same index from both lists to keep them aligned, then rechecks
                    // whether save may stay enabled.
                    mediaList.remove(position);
                    uploadedUrls.remove(position);
                    photoAdapter.notifyItemRemoved(position);
                    updateSaveButton();
                }
            }
        });
    }

    private void refreshPhotoAdapter() {
        // Creates the adapter over mediaList once; later calls only refresh it, because the
        // adapter already holds that list.
        if (photoAdapter == null) {
            photoAdapter = new AddWorkPhotoAdapter(R.layout.item_add_photo, mediaList, this, maxPhotoCount);
            rvCer.setAdapter(photoAdapter);
        } else {
            photoAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R2.id.tv_date, R2.id.tv_save})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.tv_date) {
            // Opens the picker built by initDatePicker; its finish button fills tvDate.
            datePicker.show(view);
        } else if (i == R.id.tv_save) {
            // The loading indicator is shown before uploads start; onFailure hides it again.
            showLoading();

            for (int i1 = 0; i1 < mediaList.size(); i1++) {
                File fileTemp = new File(mediaList.get(i1).toString());
                // Resets each entry to its local path, so a repeated save waits for every upload
                // again. The index string is the upload tag and is parsed back in onUploadSuccess.
                // For three photos, tags "0", "1" and "2" are sent, and whichever success arrives
                // last triggers the submit.
                uploadedUrls.set(i1, mediaList.get(i1).toString());
                ossUploader.uploadObject(String.valueOf(i1), fileTemp.getName(), fileTemp.getAbsolutePath());
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 23 is the request code that openMatisse passes to forResult.
        if (resultCode == RESULT_OK && requestCode == 23) {
            List<Uri> list = Matisse.obtainResult(data);
            List<String> strings = Matisse.obtainPathResult(data);
            // When this check passes, each picked path is appended to both lists, so entry i of
            // uploadedUrls starts as the local path of photo i.
            if (!isFinishing() || strings == null || list == null || strings.size() <= 0 || list.size() <= 0) {
                for (int i = 0; i < strings.size(); i++) {
                    mediaList.add(strings.get(i));
                    uploadedUrls.add(strings.get(i));
                }
                refreshPhotoAdapter();
                updateSaveButton();
            }
        }
    }

    /**
     * Static launcher: the type extra chooses between the two certificate kinds, and the result
     * comes back to the calling activity under requestCode.
     */
    public static void start(Activity activity, int type, int requestCode) {
        Intent mIntent = new Intent(activity, UploadCertificates1Activity.class);
        mIntent.putExtra("type", type);
        activity.startActivityForResult(mIntent, requestCode);
    }

    private void openMatisse() {
        // Asks for at most the remaining slots: with 4 photos held, 9 minus 4 gives 5. Camera
        // capture is on and saves through the app's fileprovider authority, and the result returns
        // under request code 23.
        Matisse.from(this)
                .choose(MimeType.ofImage(), false)
                .showSingleMediaType(false)
                .countable(false)
                .maxSelectable(maxPhotoCount - mediaList.size())//选择数量
                .addFilter(new ValidImageFilter())
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, getPackageName() + ".fileprovider"))
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.dp_120))//列表项大小
                .restrictOrientation(-1)
                .thumbnailScale(0.85f)
                .theme(R.style.Matisse_AUNT)
                .imageEngine(new MatisseImageEngine())
                .forResult(23);
    }

    @SuppressLint("CheckResult")
    private void requestCameraPermission() {
        // requestEachCombined emits one Permission for all three, granted only if every one is
        // granted, so the picker opens only with both camera and storage access.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEachCombined(
                Manifest.permission.CAMERA,//相机
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            openMatisse();
                            // `permission.name' 权限已被允许
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            ToastUtils.show(context, "没有获取到相关权限，无法进行拍照和打开相册");
                            Log.e("example_Project", permission.name + "accept: 权限被拒绝");
                            // `permission.name' 权限已被拒绝
                        } else {
                            ToastUtils.show(context, "没有获取到相关权限，无法进行拍照和打开相册");
                            Log.e("example_Project", permission.name + "accept: 权限被始终拒绝");
                            // 用户选择Never ask again,app需要引导用户去系统设置里手动去打开权限
                        }
                    }
                });
    }

    /**
     * The range ends today. Type 1 allows dates back to the same day one year ago. For other
     * types, Calendar months are zero-based. If month > 5, the start is 6 months earlier in the
     * same year (August, 7, gives February, 1). June (5) gives December of last year. Months 0 to 4
     * give month + 6 of last year (March, 2, gives September, 8).
     */
    private void initDatePicker() {
        // Only today's year, month and day are used, and the picker's initial selection is today.
        Calendar selectedDate = Calendar.getInstance();
        int year = selectedDate.get(Calendar.YEAR);
        int month = selectedDate.get(Calendar.MONTH);
        int day = selectedDate.get(Calendar.DATE);

        Calendar startDate = Calendar.getInstance();// 起始时间
        if (certType == 1) {
            startDate.set(year - 1, month, day);
        } else {
            if (month > 5) {
                startDate.set(year, month - 6, day);
            } else {
                if (month == 5) {
                    startDate.set(year - 1, 11, day);
                } else {
                    startDate.set(year - 1, month + 6, day);
                }
            }
        }
        Calendar endDate = Calendar.getInstance();// 结束时间
        // The range ends today, so future dates cannot be picked.
        endDate.set(year, month, day);

        // Choosing a date writes it to tvDate as yyyy-MM-dd, which replaces the placeholder text
        // that updateSaveButton checks for.
        datePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View view) {
                tvDate.setText(DateUtils.format(date, "yyyy-MM-dd"));
                updateSaveButton();
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.layout_custom_pickview, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The custom layout supplies its own finish and cancel views. datePicker
                        // is assigned by the time these are tapped, because build() returns before
                        // any click can happen.
                        TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Delivers the wheel's current date to onTimeSelect above before
                                // closing.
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
                .setType(new boolean[]{true, true, true, false, false, false})// 分别对应年月日时分秒
                .setDividerColor(Color.parseColor("#e6e6e6"))
                .setContentTextSize(15)
                .setTextColorCenter(Color.parseColor("#303432"))
                .build();
    }

    protected FavoritePresenter buildPresenter() {
        return new FavoritePresenter();
    }

    @Override
    public void showInterviewByDate(ResumeOrder item) {
        // Returns RESULT_OK with an empty intent, so the caller learns only that the step
        // succeeded.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void onUploadSuccess(final String index, final PutObjectRequest request, PutObjectResult result) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The tag is the index string set at save time; the object key replaces the
                    // local path at that index.
                    uploadedUrls.set(Integer.parseInt(index), request.getObjectKey());

                    // Submits only after the last pending upload. If any entry still holds its
                    // local path, an upload has not finished and this returns without
                    // submitting.
                    if (uploadedUrls.size() == mediaList.size()) {
                        for (int i = 0; i < uploadedUrls.size(); i++) {
                            if (uploadedUrls.get(i).equals(mediaList.get(i).toString())) {
                                return;
                            }
                        }
                        // The body holds type, date and url_list, with the object keys in photo
                        // order; a type-1 save with two photos sends url_list with two keys.
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("type", certType);
                        jsonObject.put("date", tvDate.getText().toString());
                        JSONArray jsonArray = new JSONArray();
                        for (String itemUrl : uploadedUrls) {
                            jsonArray.put(itemUrl);
                        }
                        jsonObject.put("url_list", jsonArray);
                        ((FavoritePresenter) presenter).requestInterviewByJobId(jsonObject.toString());
                    }
                } catch (Exception e) {
                    // Any exception here, such as an unparsable tag or a JSON error, is only
                    // printed, so no submit happens.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onDownloadSuccess(int index, Bitmap imageBitmap, GetObjectRequest request, GetObjectResult result) {

    }

    @Override
    public void onFailure(String index, final ClientException clientExcepion, final ServiceException serviceException) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only hides the loading indicator; entries whose uploads failed keep their local
                // paths, so no submit follows until save is tapped again.
                hideLoading();
            }
        });
    }

    @Override
    public void showInterviewByJobId(ResumeOrder item) {

    }

    @Override
    public void showInterviewList(ResumeOrder item) {

    }

    @Override
    public void showInterviewDetail(ResumeOrder item) {

    }

    private void updateSaveButton() {
        // tvDate keeps its placeholder text until a date is chosen. Both conditions are rechecked
        // after every add, every remove and every date pick.
        if (mediaList.size() > 0 && !tvDate.getText().toString().equals("请选择")) {
            tvSave.setAlpha(1);
            tvSave.setClickable(true);
        } else {
            tvSave.setAlpha((float) 0.4);
            tvSave.setClickable(false);
        }
    }

    @Override
    public void showError(int code, String msg) {
        super.showError(code, msg);
        // Shows the presenter's error message as a toast after the base handling.
        ToastUtils.show(context, msg);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before teardown so upload callbacks stop reaching this destroyed activity.
        OssManager.removeListener(this);
        super.onDestroy();
    }
}
