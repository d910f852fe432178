/*
 * Lets the user photograph or pick the front and back of an identity card, checks each image with
 * a form-encoded OCR request, then uploads both images to object storage and submits the
 * recognised fields. Each side runs the same asynchronous chain: a permission request, the image
 * picker (request code 23), onActivityResult, a presenter call that continues in showComments with
 * an access token, uploadIdCard, and the OCR response handler. cardSide and selectedFile carry the
 * side and file through that chain, and imageFiles and formFields collect what passes. Saving
 * uploads each image, onUploadSuccess submits the form, and showCommentResult finishes with
 * RESULT_OK.
 */
package com.example.module_job.view.activity;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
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
import com.example.android.lib_common.base.AppConfig;
import com.example.android.lib_common.base.BaseActivity;
import com.example.android.lib_common.glide.ImageLoader2;
import com.example.android.lib_common.model.CardResult;
import com.example.android.lib_common.model.ResumeOrder;
import com.example.android.lib_common.utils.FileUtils;
import com.example.android.lib_common.utils.ImageUtils;
import com.example.android.lib_common.utils.LogHelper;
import com.example.android.lib_common.utils.OssManager;
import com.example.android.lib_common.utils.PathUtils;
import com.example.android.lib_common.utils.ToastUtils;
import com.example.android.lib_common.widget.MatisseImageEngine;
import com.example.android.lib_common.widget.ValidImageFilter;
import com.example.module_job.R;
import com.example.module_job.R2;
import com.example.module_job.contract.JobCommentContract;
import com.example.module_job.presenter.NoticePresenter;
import com.huiteng.netexpand.base.BasePresenter;
import com.huiteng.netexpand.util.GsonProvider;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Registered as the static OssManager listener in initView and removed in onDestroy; wherever
 * presenter is used, it is cast to NoticePresenter.
 */
public class UploadIdentityActivity extends BaseActivity implements OssManager.OssListener, JobCommentContract.View2 {

    @BindView(R2.id.iv_positive)
    ImageView ivPositive;
    @BindView(R2.id.iv_side)
    ImageView ivSide;
    @BindView(R2.id.tv_save_identity)
    TextView tvSaveIdentity;
    /**
     * Images whose OCR check passed, keyed id_card_positive (front) or id_card_negative (back).
     * The key is reused as the upload tag and, in onUploadSuccess, as the form field name for the
     * stored object key. Save is enabled only when both keys are present.
     */
    private HashMap<String, File> imageFiles = new HashMap<>();
    /**
     * Form sent by requestSubmitComment: up to six front fields and three back fields from OCR,
     * plus the two object keys added in onUploadSuccess. A later OCR pass on the same side
     * overwrites earlier values under the same keys.
     */
    private HashMap<String, String> formFields = new HashMap<>();
    private OssManager ossUploader;
    /**
     * 0 for the front, 1 for the back; set on each image tap and read later by onActivityResult,
     * showComments and the OCR response, so it refers to the side tapped last.
     */
    private int cardSide;
    /**
     * Image most recently picked or compressed; showComments makes a scaled copy of it for OCR,
     * and the OCR handler stores it in imageFiles when the check passes.
     */
    private File selectedFile;

    protected BasePresenter initViews() {
        return createPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upload_identity;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        titleView.setText("上传身份证");
        titleLine.setVisibility(View.VISIBLE);
        // Save stays disabled until the OCR handler has accepted both sides.
        tvSaveIdentity.setClickable(false);
    }

    @Override
    protected void initView() {

        // Creates the uploader and registers this activity so that onUploadSuccess and onFailure
        // receive upload results.
        ossUploader = OssManager.create("test-egret-private", context);
        ossUploader.setObjectName("http://oss-demo.aliyuncs.com:23450");
        OssManager.setListener(this);
    }

    @OnClick({R2.id.iv_positive, R2.id.iv_side, R2.id.tv_save_identity})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_positive) {
            checkPermissionsAndPick();
            // cardSide is read only in callbacks that come after the picker returns, so setting it
            // after the request starts still takes effect.
            cardSide = 0;
        } else if (id == R.id.iv_side) {
            checkPermissionsAndPick();
            cardSide = 1;
        } else if (id == R.id.tv_save_identity) {
            // Each image is uploaded with its map key as the tag and its file name as the object
            // name. The loading state stays until onUploadSuccess submits or rejects the form, or
            // onFailure reports an error.
            showLoading();
            for (Map.Entry<String, File> entry : imageFiles.entrySet()) {
                String key = entry.getKey();
                File file = entry.getValue();
                ossUploader.uploadObject(key, file.getName(), file.getAbsolutePath());
            }
        }
    }

    @SuppressLint("CheckResult")
    private void checkPermissionsAndPick() {
        // The callback runs once with the combined result, so openImagePicker is called only once,
        // when every permission is granted.
        new RxPermissions(this)
                .requestEachCombined(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            openImagePicker();
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            Log.e("example_Project", permission.name + "accept: 权限被拒绝");
                        } else {
                            Log.e("example_Project", permission.name + "accept: 权限被始终拒绝");
                        }
                    }
                });
    }


    //    打开相册 选择图片
    private void openImagePicker() {
        // Images only, at most one, with a camera option whose captured file is shared through the
        // app's FileProvider authority; the result returns to onActivityResult with request code
        // 23.
        Matisse.from(this).choose(MimeType.ofImage(), false) // 选择 mime 的类型
                .showSingleMediaType(false)
                .countable(false) // 是否显示选择数量
                .maxSelectable(1) // 最大选择数量为1
                .addFilter(new ValidImageFilter())
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, getPackageName() + ".fileprovider"))
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.dp_120)) // 图片显示列表的宽高
                .restrictOrientation(-1)
                .thumbnailScale(0.85f) // 缩放比例(0,1]
                .theme(R.style.Matisse_AUNT) // 主题
                .imageEngine(new MatisseImageEngine()) // 自定义加载图片
                .forResult(23); // 请求码
        // This loading state is cleared by onActivityResult on cancel, or by a later step of the
        // OCR chain.
        showLoading();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as backing out of the picker, only clears the
        // loading state shown when the picker opened.
        if (resultCode == RESULT_OK) {
            if (requestCode == 23) {
                List<Uri> mSelectedUrls = Matisse.obtainResult(Objects.requireNonNull(data));
                List<String> mSelectedPaths = Matisse.obtainPathResult(data);
                // The result is dropped with the spinner hidden only when the activity is
                // finishing and both lists are non-empty; in every other case the first selected
                // path is shown and processed.
                if (isFinishing() && mSelectedPaths != null && mSelectedUrls != null && mSelectedPaths.size() > 0 && mSelectedUrls.size() > 0) {
                    hideLoading();
                } else {
                    // The first path is shown rounded in the image view of the side that was
                    // tapped.
                    if (cardSide == 0) {
                        ImageLoader2.loadRounded(Objects.requireNonNull(mSelectedPaths).get(0), 8, ivPositive);
                    } else if (cardSide == 1) {
                        ImageLoader2.loadRounded(Objects.requireNonNull(mSelectedPaths).get(0), 8, ivSide);
                    }
                    // The request is sent with an empty map; the chain continues in showComments,
                    // which reads the access token from the ResumeOrder it receives.
                    selectedFile = new File(Objects.requireNonNull(mSelectedPaths).get(0));
                    ((NoticePresenter) presenter).requestComments(new HashMap<String, String>());
                }


            }
        } else {
            hideLoading();
        }


    }

    //    图片压缩
    private void compressImages(List<String> images, final int cardType) {

        // Compresses with Luban into the cache directory and leaves images under 100 KB as they
        // are. Each compressed file then starts the same token request that onActivityResult
        // starts.
        Luban.with(this)//传入上下文
                .load(images)//传入图片路径
                .ignoreBy(100)
                .setTargetDir(PathUtils.getCacheDir())//压缩后的保存目录
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onSuccess(File file) {

                        if (file != null) {
                            // Each compressed file replaces selectedFile before its own token
                            // request is sent.
                            selectedFile = file;
                            ((NoticePresenter) presenter).requestComments(new HashMap<String, String>());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        LogHelper.error(e.toString());
                        // A compression error ends the chain here, so only the loading state has
                        // to be cleared.
                        hideLoading();
// 图片批量压缩失败

                    }

                    @Override
                    public void onStart() {

// 开始压缩

                    }
                }).launch();
    }

    /**
     * Returned by initViews; every presenter cast in this class relies on it being a
     * NoticePresenter.
     */
    protected NoticePresenter createPresenter() {
        return new NoticePresenter();
    }

    @Override
    public void showError(int code, String message) {
        super.showError(code, message);
        // A presenter error ends whichever step is running, so the loading state is cleared as
        // well.
        hideLoading();
    }

    @Override
    public void onUploadSuccess(final String key, final PutObjectRequest request, PutObjectResult result) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The request's object key is stored under the image's map key, so each side's
                // upload adds one form field.
                final String ossKey = request.getObjectKey();
                formFields.put(key,ossKey);
                // The first upload to finish only records its key. 11 is the full form: six front
                // fields (which needs both gender and birth to have been recognised), plus three
                // back fields, plus two object keys. Any other count ends with an error toast.
                if(formFields.containsKey("id_card_positive")&& formFields.containsKey("id_card_negative")){
                    if (formFields.size()==11) {
                        ((NoticePresenter) presenter).requestSubmitComment(formFields);
                    } else {
                        hideLoading();
                        ToastUtils.show(context, "请上传正确的身份证");
                    }
                }
            }
        });
    }

    @Override
    public void onDownloadSuccess(int index, Bitmap bitmap, GetObjectRequest request, GetObjectResult result) {

    }

    @Override
    public void onFailure(String objectKey, ClientException clientException, ServiceException serviceException) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                ToastUtils.show(context, "请重新上传");
            }
        });
    }

    @Override
    public void showComments(final ResumeOrder resumeOrder) {
        // On the UI thread, builds the OCR request from selectedFile. The file is scaled with size
        // arguments 1280 and 1280 into a cache file named by the current time. The bytes are
        // Base64-encoded and that text is URL-encoded, because the body is built by hand as a form
        // string. Any exception here, including a null selectedFile, hides loading and asks for a
        // retry.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    String mAccessToken = resumeOrder.getAccessToken();
                    File cacheFile = new File(context.getCacheDir(), String.valueOf(System.currentTimeMillis()));
                    ImageUtils.compressImageToFile(selectedFile.getAbsolutePath(), cacheFile.getAbsolutePath(), 1280, 1280);
                    final String fileToBase64 = FileUtils.encodeToBase64(FileUtils.toBytes(cacheFile));
                    String params2Encoding = URLEncoder.encode(fileToBase64, "UTF-8");
                    // 识别身份证
                    HashMap<String, String> params = new HashMap<>();
                    params.put("image", params2Encoding);
                    // 0 sends front; any other cardSide sends back.
                    params.put("id_card_side", cardSide == 0 ? "front" : "back");
                    uploadIdCard(cacheFile,mAccessToken, params);
                } catch (Exception e) {
                	e.printStackTrace();
                    hideLoading();
                    ToastUtils.show(context, "请重新上传");
                }
            }
        });
    }

    @Override
    public void showCommentResult(ResumeOrder comment) {
        // Ends the screen with RESULT_OK and an empty intent, so the caller learns only that the
        // submit finished.
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Posts params as a form body to the OCR path under AppConfig.baseUrl, with the access token
     * in the query string. file is the temporary scaled copy and is deleted on both failure and
     * response; the image kept for upload is selectedFile.
     */
    private void uploadIdCard(final File file,String access_token, HashMap<String, String> params) {
        try {
            OkHttpClient client = new OkHttpClient();
            StringBuilder stringBuilder = new StringBuilder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Values are appended as given, so they must already be URL-encoded. The two
                // params give, in HashMap order, something like image=...&id_card_side=front& with
                // a trailing &.
                stringBuilder.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
            }
            MediaType mediaType = MediaType.parse("application/x-www-form-urlencoded;charset=utf-8");
            String string = stringBuilder.toString();
            RequestBody body = RequestBody.create(mediaType, string);
            Request request = new Request.Builder()
                    .url(AppConfig.baseUrl + "/rest/2.0/ocr/v1/idcard" +
                            "?access_token=" + access_token)
                    .header("Content-Type", "application/x-www-form-urlencoded")
                    .post(body)// 请求body
                    .build();
            // OkHttp callbacks run off the main thread. Both callbacks switch to the UI thread
            // before touching views or the maps.
            client.newCall(request).enqueue(new Callback() {


                @Override
                public void onFailure(@NotNull Call call, @NotNull IOException e) {
                    // On a network failure the temporary file is removed and the user is asked to
                    // retry.
                    file.delete();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.show(context, "请重新上传");
                            hideLoading();
                        }
                    });
                }

                @Override
                public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {

                    // 读取返回结果
                    final String responseText = Objects.requireNonNull(response.body()).string();
                    // The body is read on the OkHttp thread, since reading it can block on the
                    // network; only the text is handed to the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            file.delete();
                            try {
                                // A parse failure, or a missing result object, throws and lands in
                                // the catch below with the same toast as a failed check.
                                CardResult cardResult = GsonProvider.getGson().fromJson(responseText, CardResult.class);
                                if (cardSide == 0) {
                                    String actual_id = cardResult.getWordsResult().getIdNumber().getWords();
                                    String actual_name = cardResult.getWordsResult().getName().getWords();
                                    String actual_address = cardResult.getWordsResult().getAddress().getWords();
                                    String actual_nationality = cardResult.getWordsResult().getNationality().getWords();
                                    String actual_birth = cardResult.getWordsResult().getBirth().getWords();
                                    String actual_gender = cardResult.getWordsResult().getGender().getWords();
                                    // The front passes only with a non-empty id number, name,
                                    // address and nationality. Gender and birth are optional and
                                    // are stored only when not null. On failure the front image is
                                    // removed from imageFiles.
                                    if (actual_id == null || TextUtils.isEmpty(actual_id) || actual_name == null || TextUtils.isEmpty(actual_name) || actual_address == null || TextUtils.isEmpty(actual_address) || actual_nationality == null || TextUtils.isEmpty(actual_nationality)) {
                                        imageFiles.remove("id_card_positive");
                                        ToastUtils.show(context, "请上传正确的身份证");
                                        hideLoading();
                                        return;
                                    } else {
                                        imageFiles.put("id_card_positive", selectedFile);
                                        formFields.put("actual_name", actual_name);
                                        formFields.put("id_number", actual_id);
                                        if (actual_gender != null) {
                                            formFields.put("gender", actual_gender);
                                        }
                                        if (actual_birth != null) {
                                            formFields.put("birth", actual_birth);
                                        }
                                        formFields.put("nationality", actual_nationality);
                                        formFields.put("address", actual_address);
                                    }
                                } else if (cardSide == 1) {
                                    String issuing_authority = cardResult.getWordsResult().getIssuingAuthority().getWords();
                                    String validity_period_start = cardResult.getWordsResult().getValidityPeriodStart().getWords();
                                    String validity_period_end = cardResult.getWordsResult().getValidityPeriodEnd().getWords();
                                    // The back passes only with a non-empty issuing authority and
                                    // both validity dates; on failure the back image is removed
                                    // from imageFiles.
                                    if (issuing_authority == null || TextUtils.isEmpty(issuing_authority) || validity_period_start == null || TextUtils.isEmpty(validity_period_start) || validity_period_end == null || TextUtils.isEmpty(validity_period_end)) {
                                        imageFiles.remove("id_card_negative");
                                        ToastUtils.show(context, "请上传正确的身份证");
                                        hideLoading();
                                        return;
                                    } else {
                                        imageFiles.put("id_card_negative", selectedFile);
                                        formFields.put("issuing_authority", issuing_authority);
                                        formFields.put("validity_period_start", validity_period_start);
                                        formFields.put("validity_period_end", validity_period_end);
                                    }
                                }

                                // With both sides present, save is fully opaque and clickable;
                                // otherwise it is dimmed to 0.4 and disabled.
                                if (imageFiles.size() == 2) {
                                    tvSaveIdentity.setAlpha(1f);
                                    tvSaveIdentity.setClickable(true);
                                } else {
                                    tvSaveIdentity.setAlpha(0.4f);
                                    tvSaveIdentity.setClickable(false);
                                }
                                hideLoading();
                            } catch (Exception e) {
                                e.printStackTrace();
                                hideLoading();
                                ToastUtils.show(context, "请上传正确的身份证");
                            }
                        }
                    });
                }
            });
        } catch (Exception e) {
        	e.printStackTrace();
        }

    }

    @Override
    protected void onDestroy() {
        // The listener is held statically by OssManager, so it is removed here to stop callbacks
        // reaching a destroyed activity.
        OssManager.removeListener(this);
        super.onDestroy();
    }
}
