/*
 * Lets the user add a bank card by typing its number or by photographing the card. Typing enables
 * the add button once the field is long enough. The add click strips spaces and hands the number
 * to the settings presenter, and onCardResult then either opens card verification or rejects the
 * card. The photo path runs a permission request, the image picker, onActivityResult, a presenter
 * load, onImageSelected with an access token, and finally recognizeBankCard, which fills the
 * field. The fields imageFile, cardNumberInput, bankCardNumber and bankName carry state between
 * these asynchronous steps.
 */
package com.example.module_mine.view.activity.wallet;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.android.lib_common.base.AppConfig;
import com.example.android.lib_common.base.BaseActivity;
import com.example.android.lib_common.event.EventMessage;
import com.example.android.lib_common.event.Subscribe;
import com.example.android.lib_common.event.inner.ThreadMode;
import com.example.android.lib_common.model.DiscountBean;
import com.example.android.lib_common.model.ResumeOrder;
import com.example.android.lib_common.utils.FileUtils;
import com.example.android.lib_common.utils.ImageUtils;
import com.example.android.lib_common.utils.ToastUtils;
import com.example.android.lib_common.widget.CustomEditText;
import com.example.android.lib_common.widget.MatisseImageEngine;
import com.example.android.lib_common.widget.ValidImageFilter;
import com.example.module_mine.R;
import com.example.module_mine.R2;
import com.example.module_mine.api.UserApi;
import com.example.module_mine.presenter.SettingsPresenter;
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

/**
 * Implements UserApi.Callback, whose methods onImageSelected, goToPhoneVerify and onCardResult are
 * the result hooks this screen reacts to.
 */
public class AddBankCaActivity extends BaseActivity implements UserApi.Callback {
    @BindView(R2.id.et_add_card)
    CustomEditText etAddCard;
    @BindView(R2.id.iv_camera)
    ImageView ivCamera;
    @BindView(R2.id.bt_add)
    Button btAdd;
    /**
     * The picked image's path, set in onActivityResult and read by onImageSelected when
     * compressing; only the compressed cache copy is deleted later.
     */
    private File imageFile;
    /**
     * The space-free number from the last add click; onCardResult forwards this value, so the add
     * click must come before that callback.
     */
    private String cardNumberInput;
    /**
     * The card number returned by recognition; for a debit card it is also written into the input
     * field.
     */
    private String bankCardNumber;
    private String bankName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_bank;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitleText("添加银行卡");
        titleLine.setVisibility(View.VISIBLE);
        etAddCard.setPattern(new int[]{4, 4, 4, 4, 4, 1});
        // The space separator matches the replaceAll(" ", "") in onViewClicked, which removes
        // those spaces again before the number is sent.
        etAddCard.setSeparator(" ");

    }

    @Override
    protected void initView() {
        etAddCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Measures the text as shown, so any separator spaces it holds count toward 17 as
                // well. Below 17 characters the button is dimmed to 0.4 alpha and disabled.
                if (s.length() >= 17) {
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

    @OnClick({R2.id.iv_camera, R2.id.bt_add})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_camera) {
            requestCameraPermission();

        } else if (id == R.id.bt_add) {
            // Strips every space so the request carries digits only; for example "1234 5678 9012
            // 3456 7" becomes "12345678901234567".
            cardNumberInput = etAddCard.getText().toString().replaceAll(" ", "");
            HashMap<String, String> params = new HashMap<>();
            params.put("card_num", cardNumberInput);
            ((SettingsPresenter) presenter).onSave(params);
        }
    }

    private void openAlbum() {
        // Request code 23 is matched in onActivityResult. capture(true) adds a camera entry whose
        // file is exposed through the app's ".fileprovider" authority, and maxSelectable(1) limits
        // the pick to a single image.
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

        // The spinner stays up until onActivityResult hides it on a non-OK result, or the
        // recognition request ends.
        showLoading();
    }

    @SuppressLint("CheckResult")
    private void requestCameraPermission() {
        // requestEachCombined emits one Permission for all three. It is granted only if every one
        // is granted; shouldShowRequestPermissionRationale is set if any was denied without "don't
        // ask again"; otherwise at least one is permanently denied.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any non-OK result, such as a cancelled picker, only hides the spinner shown by
        // openAlbum.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 23:

                    // requireNonNull throws if the picker returned no Intent.
                    List<Uri> uris = Matisse.obtainResult(Objects.requireNonNull(data));
                    List<String> strings = Matisse.obtainPathResult(data);

                    // Only when the activity is finishing with a non-empty selection is the
                    // spinner hidden and nothing sent. In every other case the first path is read,
                    // so a null or empty path list throws on the next branch.
                    if (isFinishing() && strings != null && uris != null && strings.size() > 0 && uris.size() > 0) {

                        hideLoading();

                    } else {
                        // Keeps the original pick for onImageSelected; the presenter call that
                        // follows carries an empty parameter map.
                        imageFile = new File(Objects.requireNonNull(strings).get(0));
                        HashMap<String, String> map = new HashMap<>();
                        ((SettingsPresenter) presenter).onLoad(map);
                    }

                    break;
            }
        } else {
            hideLoading();
        }
    }


    /**
     * Posts the parameters as a form to the OCR bank-card path under AppConfig.baseUrl, with the
     * token as a query parameter. The temporary file is deleted when the call ends, whether it
     * failed or got a response. A recognized card of type 1 then has its number written into the
     * input field.
     */
    private void recognizeBankCard(final File file, String access, HashMap<String, String> paramsMap) {
        OkHttpClient client = new OkHttpClient();
        // Joins the entries as key=value& and leaves a trailing "&". Values are not encoded here,
        // so callers must pass values that are already URL-encoded, as onImageSelected does for
        // the image.
        StringBuilder stringBuilder = new StringBuilder();
        for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
            stringBuilder.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded;charset=utf-8"), stringBuilder.toString());
        Request request = new Request.Builder()
                .url(AppConfig.baseUrl + "/rest/2.0/ocr/v1/bankcard?access_token=" + access)
                .addHeader("Content-Type", "application/x-www-form-urlencoded")

                .post(body)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NotNull Call call, @NotNull IOException e) {
                //百度扫描卡片失败
                file.delete();
                ToastUtils.show(context, "请重新上传");
                hideLoading();

            }

            @Override
            public void onResponse(@NotNull Call call, @NotNull final Response response) throws IOException {

                // The body is read here, off the UI thread, and only once.
                final String string = Objects.requireNonNull(response.body()).string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        try {
                            file.delete();
                            hideLoading();
                            // Any parse error or missing info falls through to the catch and its
                            // toast.
                            DiscountBean discountBean = GsonProvider.getGson().fromJson(string, DiscountBean.class);
                            // If getInfo() returns null, the NullPointerException lands in the
                            // catch and shows the wrong-card toast.
                            bankCardNumber = discountBean.getInfo().getCardNumber();
                            bankName = discountBean.getInfo().getBankName();
                            String bankCode = discountBean.getInfo().getBankCode();
                            int cardType = discountBean.getInfo().getCardType();
                            // Only cardType 1 fills the field; for example, a response with
                            // cardType 2 leaves the input unchanged and shows the use-a-debit-card
                            // toast.
                            if (cardType != 1) {
                                ToastUtils.show(context, "请使用借记卡");
                            } else {

                                // Setting the text fires the TextWatcher, so a recognized number
                                // also enables the add button once it reaches 17 characters.
                                etAddCard.setText(bankCardNumber);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            hideLoading();
                            ToastUtils.show(context, "请使用正确的银行卡");
                        }

                    }
                });


            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN_THREAD)
    public void onRefreshEvent(EventMessage message) {
        String msgType = message.getMessage();
        // Only "refreshBank" does anything, closing this screen; a null message text throws,
        // because a switch on a String dereferences it.
        switch (msgType) {
            case "refreshBank":
                finish();
                break;
        }
    }

    @Override
    public void onImageSelected(ResumeOrder resumeOrder) {
        // Posted to the UI thread, so the compression and Base64 encoding below run there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    String accessToken = resumeOrder.getAccessToken();

                    // A cache file named by the current time in milliseconds receives the
                    // compressed copy; recognizeBankCard deletes it when the request ends.
                    File file1 = new File(context.getCacheDir(), System.currentTimeMillis() + "");
                    ImageUtils.compressImageToFile(imageFile.getAbsolutePath(), file1.getAbsolutePath(), 1280, 1280);
                    // Base64 output can contain "+", "/" and "=", which form decoding would
                    // misread, so it is URL-encoded before going into the hand-built form body.
                    String sharedImg =URLEncoder.encode(FileUtils.encodeToBase64(FileUtils.toBytes(file1)),"UTF-8");
                    HashMap<String, String> map = new HashMap<>();
                    map.put("image", sharedImg);
                    recognizeBankCard(file1, accessToken, map);

                } catch (Exception e) {
                    // Failures in compression or encoding are only printed, and no request is
                    // sent.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void goToPhoneVerify(ResumeOrder resumeOrder) {

    }

    @Override
    public void onCardResult(ResumeOrder resumeOrder) {
        // Compares against the exact string "借记卡" from the ResumeOrder, and a null card type
        // throws. On a match, the number saved by the add click and the bank go to
        // VerBankCardActivity.
        String cardType = resumeOrder.getCardType();
        String bank = resumeOrder.getBank();
        if (cardType.equals("借记卡")) {
            VerBankCardActivity.start(context,cardNumberInput,bank);
        } else {
            ToastUtils.show(context, "请输入正确的银行卡号");
        }
    }

    @Override
    public void showError(int code, String error) {
        // After the base handling, clears any spinner and shows the same invalid-number toast for
        // every error code.
        super.showError(code, error);
        hideLoading();
        ToastUtils.show(context, "请输入正确的银行卡号");
    }
    /**
     * createPresenter delegates here, and the SettingsPresenter casts in onViewClicked and
     * onActivityResult rely on the presenter coming from this method.
     */
    protected SettingsPresenter newPresenter() {
        return new SettingsPresenter();
    }

    @Override
    protected BasePresenter createPresenter() {
        return  newPresenter();
    }
}
