/*
 * Lets the user pick up to nine images through Matisse, shows them in a three-column grid, and on
 * save uploads each one with OssManager. After every upload has returned its object key, it sends
 * the keys to the presenter as JSON. The state is shared between two parallel lists: photos holds
 * the local paths the adapter shows, and photosString holds, at the same index, the local path or
 * the uploaded object key. Upload results come back through the static OssManager listener, which
 * is registered in initView and removed in onDestroy. When the presenter reports success in
 * showReportList, the activity returns RESULT_OK and finishes.
 */
package com.example.module_job.view.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.android.lib_common.base.BaseActivity;
import com.example.android.lib_common.model.ResumeOrder;
import com.example.android.lib_common.utils.OssManager;
import com.example.android.lib_common.utils.ToastUtils;
import com.example.android.lib_common.widget.ValidImageFilter;
import com.example.android.lib_common.widget.MatisseImageEngine;
import com.example.module_job.R;
import com.example.module_job.R2;
import com.example.module_job.contract.JobReportContract;
import com.example.module_job.presenter.MessagePresenter;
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
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class WorkPhotoActivity extends BaseActivity implements OssManager.OssListener, JobReportContract.View2 {

    /**
     * Assigned by WorkPhotoActivity_ViewBinding, not by findViewById here.
     */
    @BindView(R2.id.rv_work_photo)
    RecyclerView rvWorkPhoto;
    @BindView(R2.id.tv_save_photo)
    TextView tvSavePhoto;

    /**
     * Created once in refreshAdapter over the photos list itself, so changes to photos appear
     * after a notify call.
     */
    private AddWorkPhotoAdapter adapter;
    private OssManager uploader;
    /**
     * Kept index-aligned with photos: an entry holds the local path until the upload for that
     * index succeeds, and then holds the object key.
     */
    private List<String> photosString = new ArrayList<>();
    /**
     * The total cap on photos; the picker is only offered the remaining room.
     */
    private int maxCount = 9;
    /**
     * Holds the local file path strings added in onActivityResult.
     */
    private List<Object> photos = new ArrayList<>();

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_photo;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        titleLine.setVisibility(View.VISIBLE);
        titleView.setText("添加照片");
        rightTextView.setVisibility(View.VISIBLE);
        rightTextView.setText("全部");
        // Saving stays disabled until at least one photo has been added.
        tvSavePhoto.setClickable(false);
        rvWorkPhoto.setLayoutManager(new GridLayoutManager(this, 3));
    }

    @Override
    protected void initView() {
        uploader = OssManager.create("test-egret", context);
        uploader.setObjectName("http://oss-demo.aliyuncs.com:23450");
        // The listener is static, so this activity receives the upload callbacks until onDestroy
        // removes it.
        OssManager.setListener(this);
        // Must run before the click listener is set below, because this call creates the adapter.
        refreshAdapter();
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.iv_media_add) {
                    requestCameraPermission();
                } else if (id == R.id.iv_media_bg) {

                } else if (id == R.id.ll_close_media) {
                    // Removes the same index from both lists so they stay aligned; for example,
                    // with three photos, removing position 1 moves the old index 2 to index 1 in
                    // both lists.
                    photos.remove(position);
                    photosString.remove(position);
                    // With no photos left, the save button is dimmed and disabled again.
                    if (photos.size() == 0) {
                        tvSavePhoto.setAlpha(0.4f);
                        tvSavePhoto.setClickable(false);
                    }
                    WorkPhotoActivity.this.adapter.notifyItemRemoved(position);
                }
            }
        });
    }


    protected MessagePresenter newPresenter() {
        return new MessagePresenter();
    }

    /**
     * The first call builds the adapter; later calls only redraw the whole list.
     */
    private void refreshAdapter() {
        if (adapter == null) {
            adapter = new AddWorkPhotoAdapter(R.layout.item_add_photo, photos, this, maxCount);
            rvWorkPhoto.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 23 is the request code passed to forResult in openPhotoPicker.
        if (resultCode == RESULT_OK && requestCode == 23) {

            List<Uri> uris = Matisse.obtainResult(data);
            List<String> stringList = Matisse.obtainPathResult(data);
            if (!WorkPhotoActivity.this.isFinishing() || stringList == null || uris == null || stringList.size() <= 0 || uris.size() <= 0) {
                // Appends each chosen path to both lists; for example, with two photos and three
                // picked, the new ones take indices 2 to 4.
                for (int i = 0; i < stringList.size(); i++) {
                    photosString.add(stringList.get(i));
                    photos.add(stringList.get(i));
                }
                if (photos.size() > 0) {
                    tvSavePhoto.setAlpha(1f);
                    tvSavePhoto.setClickable(true);
                }
                refreshAdapter();
            }
        }
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // Opens the screen that lists the already uploaded work photos.
        if (id == R.id.tv_right) {
            openActivity(WorkPhotoListActivity.class);
        }
    }

    @OnClick(R2.id.tv_save_photo)
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_save_photo) {
            showLoading();
            // Each upload is tagged with its list index as a string, and OssManager returns that
            // tag in onUploadSuccess and onFailure.
            for (int i = 0; i < photos.size(); i++) {
                File file = new File(photos.get(i).toString());
                // Resets any key from an earlier save back to the local path, so the completion
                // check waits for this round of uploads.
                photosString.set(i, photos.get(i).toString());
                uploader.uploadObject(String.valueOf(i), file.getName(), file.getAbsolutePath());
            }


        }
    }

    /**
     * maxSelectable is the room left under maxCount; for example, with 4 photos the picker allows
     * 5 more. The chosen paths come back to onActivityResult under code 23.
     */
    private void openPhotoPicker() {
        Matisse.from(this)
                .choose(MimeType.ofImage(), false)
                .showSingleMediaType(false)
                .countable(false)
                .maxSelectable(maxCount - photos.size())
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
        // requestEachCombined emits one Permission for all three requests together, so granted is
        // true only when every permission is granted.
        new RxPermissions(this).requestEachCombined(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission one) throws Exception {
                // Both denial branches show the same toast and differ only in the log text.
                if (one.granted) {
                    // 用户已经同意该权限
                    openPhotoPicker();
                } else if (one.shouldShowRequestPermissionRationale) {
                    // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                    Log.e("example_Project", one.name + "accept: 权限被拒绝");
                    ToastUtils.show(context, "没有获取到相关权限，无法进行拍照和打开相册");
                } else {
                    // 用户拒绝了该权限，并且选中『不再询问』
                    Log.e("example_Project", one.name + "accept: 权限被始终拒绝");
                    ToastUtils.show(context, "没有获取到相关权限，无法进行拍照和打开相册");
                }
            }
        });
    }

    @Override
    public void onUploadSuccess(final String index, final PutObjectRequest request, final PutObjectResult result) {

        // The update is posted to the UI thread so that the lists and the views are only changed
        // there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    String objectKey = request.getObjectKey();
                    // The string tag is parsed back into the photo's list position.
                    photosString.set(Integer.parseInt(index), objectKey);
                    if (photosString.size() == photos.size()) {
                        // wait until every local path has been replaced by an uploaded object key
                        for (int i = 0; i < photosString.size(); i++) {
                            // An entry that still equals its local path has not finished
                            // uploading; for example, with three photos, the second callback
                            // returns here and the third one builds the request.
                            if (photosString.get(i).equals(photos.get(i).toString())) {
                                return;
                            }
                        }
                        // Builds {"url_list":[key0,key1,...]} with the keys in grid order.
                        JSONObject jsonObject = new JSONObject();
                        JSONArray jsonArray = new JSONArray();
                        for (String photoStrings : photosString) {
                            jsonArray.put(photoStrings);
                        }
                        jsonObject.put("url_list", jsonArray);
                        String strJson = jsonObject.toString();
                        ((MessagePresenter) presenter).requestReportByJobId(strJson);
                    }

                } catch (Exception e) {
                    // A failure in parsing or in building the JSON only clears the loading state;
                    // no request is sent.
                    e.printStackTrace();
                    hideLoading();
                }
            }
        });
    }

    @Override
    public void onFailure(String index, ClientException clientException, ServiceException serviceException) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Any failed upload only clears the loading state; the next save uploads every
                // photo again.
                hideLoading();
            }
        });
    }

    @Override
    public void onDownloadSuccess(int width, Bitmap mbitmap, GetObjectRequest request, GetObjectResult result) {

    }

    @Override
    public void showReport(ResumeOrder data) {

    }

    @Override
    public void showReportList(ResumeOrder data) {
        // Reached when the presenter confirms the report request; the caller receives RESULT_OK.
        setResult(RESULT_OK);
        WorkPhotoActivity.this.finish();
    }

    @Override
    public void showSubmitReportResult(ResumeOrder data) {

    }

    @Override
    protected void onDestroy() {
        // Unregisters the static upload listener set in initView.
        OssManager.removeListener(this);
        super.onDestroy();
    }
}
