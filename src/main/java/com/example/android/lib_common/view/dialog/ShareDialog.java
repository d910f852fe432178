/*
 * Bottom-sheet dialog that sends a text, a local image, a web page or a mini-program card through
 * the WeChat SDK, or saves an image, copies a link or opens the poster dialog. A factory method
 * packs the content into the fragment arguments. initView unpacks them into fields and picks which
 * buttons to show, and initData creates the SDK handle. Clicks wired by the generated binding
 * reach onViewClicked, which calls sendToWx with the chat or timeline scene, and sendToWx switches
 * on shareType to build the message. Saving first asks for the storage permissions and closes the
 * dialog only once they are granted.
 */
package com.example.android.lib_common.view.dialog;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.android.lib_common.R;
import com.example.android.lib_common.R2;
import com.example.android.lib_common.base.BaseDialogFragment;
import com.example.android.lib_common.utils.ImageSaver;
import com.example.android.lib_common.utils.ImageUtils;
import com.example.android.lib_common.utils.ToastUtils;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.functions.Consumer;

public class ShareDialog extends BaseDialogFragment {
    @BindView(R2.id.tv_share_wx)
    TextView tvShareWx;
    @BindView(R2.id.tv_share_pyq)
    TextView tvSharePyq;
    @BindView(R2.id.tv_qr_code)
    TextView tvQrCode;
    @BindView(R2.id.tv_save_photo)
    TextView tvSavePhoto;
    @BindView(R2.id.tv_copy_url)
    TextView tvCopyUrl;
    @BindView(R2.id.tv_cancel)
    TextView tvCancel;

    /**
     * Edge length in pixels of the square thumbnail attached to image, web page and mini-program
     * messages; both sides are forced to 150, so the picture's aspect ratio is not kept.
     */
    private static final int THUMB_SIZE = 150;
    /**
     * Created in initData; every sendToWx call goes through this handle.
     */
    private IWXAPI wxApi;
    /**
     * request and mediaMessage are rebuilt on every sendToWx call and hold only the last message
     * sent.
     */
    private SendMessageToWX.Req request;
    private WXMediaMessage mediaMessage;
    private int shareType;//1文字，2图片,3网页,4小程序
    /**
     * For types 1 and 2 this holds the content passed to newInstance: the message text for type 1,
     * a local image file path for type 2.
     */
    private String title;
    private String description;
    private String url;
    /**
     * Mini-program fields: appletsId fills the program object's userName and appletsPath its path;
     * both stay null for other types.
     */
    private String appletsPath;
    private String appletsId;

    /**
     * 分享图片  文字
     * @return
     */
    public static ShareDialog newInstance(int type, String content) {
        // The content is stored under the "title" key, so initView reads it back into title; no
        // "isShowQr" entry is written, so the QR-code button ends up hidden.
        ShareDialog shareDialog = new ShareDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title", content);
        bundle.putInt("type", type);
        shareDialog.setArguments(bundle);
        return shareDialog;
    }
    /**
     *分享Url网页
     * @param type 分享类型，3
     * @param title
     * @param description
     * @param url
     * @return
     */
    public static ShareDialog newInstanceWithUrl(int type, String title, String description, String url) {
        // Same as the QR variant with isShowQr false, so the QR-code button stays hidden.
        return newInstanceWithQr(type, title, description, url, false);
    }

    /**
     * 分享Url网页 带二维码分享
     * @param type 分享类型，3
     * @return
     */
    public static ShareDialog newInstanceWithQr(int type, String title, String description, String url, boolean isShowQr) {
        ShareDialog shareDialog = new ShareDialog();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        bundle.putString("description", description);
        bundle.putInt("type", type);
        // Read in initView to show or hide the QR-code button.
        bundle.putBoolean("isShowQr", isShowQr);
        shareDialog.setArguments(bundle);
        return shareDialog;
    }

    /**
     * 分享小程序
     * @param type 分享类型，4
     * @return
     */
    public static ShareDialog newMiniProgramInstance(int type, String appletsId,String appletsPath,String title, String description) {
        ShareDialog shareDialog = new ShareDialog();
        Bundle bundle = new Bundle();
        // The key is spelled "appletsID" and must match the read in initView; no "isShowQr" flag
        // is stored, so the QR button is hidden for mini-programs.
        bundle.putString("appletsID", appletsId);
        bundle.putString("title", title);
        bundle.putString("description", description);
        bundle.putString("appletsPath", appletsPath);
        bundle.putInt("type", type);
        shareDialog.setArguments(bundle);
        return shareDialog;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.dialog_share;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // Without arguments the fields keep their defaults and shareType stays 0, so sendToWx
        // falls to its default branch and the share buttons send nothing; the QR button's
        // visibility is also left as laid out.
        if (arguments == null) {
            return;
        }
        shareType = arguments.getInt("type");
        url= arguments.getString("url");
        description= arguments.getString("description");
        title= arguments.getString("title");
        appletsId= arguments.getString("appletsID");
        appletsPath= arguments.getString("appletsPath");
        //是否显示二维码分享
        if (arguments.getBoolean("isShowQr")){
            tvQrCode.setVisibility(View.VISIBLE);
        }else {
            tvQrCode.setVisibility(View.GONE);
        }
        // These two buttons are only made visible here, never hidden, so for other types they keep
        // whatever visibility the layout gives them: save for type 2 (a file path), copy link for
        // type 3 (a URL).
        if (shareType==2) {
            tvSavePhoto.setVisibility(View.VISIBLE);
        }
        if (shareType==3) {
            tvCopyUrl.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void initData() {
        wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", false);
    }



    @Override
    public void onStart() {
        super.onStart();
        // window comes from the base class; the dialog is pinned to the bottom, full width and as
        // tall as its content, with the bottom-sheet animation.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomDialogStyle);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    }



    @OnClick({R2.id.tv_share_wx, R2.id.tv_share_pyq, R2.id.tv_qr_code, R2.id.tv_save_photo, R2.id.tv_copy_url, R2.id.tv_cancel})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Both share buttons dismiss right after sendToWx returns; the send is handed to the SDK
        // and nothing here waits for a result.
        if (id == R.id.tv_share_wx) {
            sendToWx(SendMessageToWX.Req.WXSceneSession);
            dismiss();
        } else if (id == R.id.tv_share_pyq) {
            sendToWx(SendMessageToWX.Req.WXSceneTimeline);
            dismiss();
        } else if (id == R.id.tv_qr_code) {
            // Opens the poster dialog on the activity's fragment manager, then closes this one.
            ShareImgDialog.newInstance().show(activity.getSupportFragmentManager(), "ShareImgDialog");
            dismiss();
        } else if (id == R.id.tv_save_photo) {
            // No dismiss here: saveImage closes the dialog only after the permissions are granted,
            // so a denial leaves it open.
            saveImage();
        } else if (id == R.id.tv_copy_url) {
            // This button is only made visible for type 3, where url is read from the arguments.
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // 将链接放到系统剪贴板里。
            cmb.setPrimaryClip(ClipData.newRawUri("Label", Uri.parse(url)));
            ToastUtils.show(context, "复制成功");
            dismiss();
        } else if (id == R.id.tv_cancel) {
            dismiss();
        }
    }

    /**
     * Tags the request with its kind plus the current time in milliseconds; for example "img" at
     * time 1234 gives "img1234", and a null kind yields only the digits. Two sends of one kind in
     * the same millisecond get the same tag.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }


    //生成压缩的缩略图
    private byte[] createLogoThumb() {
        // Decodes the bundled app logo, scales it to THUMB_SIZE on both sides with filtering,
        // frees the full-size bitmap and returns the scaled one as PNG bytes; used by the web page
        // and mini-program cases.
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.app_logo);
        Bitmap bmp = thumb.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true);
        thumb.recycle();
        return ImageUtils.bitmapToPngBytes(bmp,true);
    }

    /**
     * 发送请求执行分享
     * @param scene WXSceneSession（微信好友），WXSceneTimeline(微信朋友圈)
     */
    private void sendToWx(int scene) {
        // Each case builds a media object, wraps it in a WXMediaMessage and sends a Req tagged by
        // buildTransaction; a shareType of 0 or above 4 reaches default and sends nothing.
        switch (shareType) {
            case 1:
                // 文本分享
                WXTextObject textObject = new WXTextObject();
                // Type 1 puts the same text in the text object and in the message description.
                textObject.text = title;

                mediaMessage = new WXMediaMessage();
                mediaMessage.mediaObject = textObject;
                mediaMessage.description = title;
                // 构造一个Req
                request = new SendMessageToWX.Req();
                request.transaction = buildTransaction("text");
                request.message = mediaMessage;
                request.scene = scene;

                wxApi.sendReq(request);
                break;
            case 2:
                // 图片分享
                WXImageObject imageObject = new WXImageObject();
                // For type 2 title is a local file path: the SDK takes the full image from it, and
                // the thumbnail below is decoded from the same file.
                imageObject.setImagePath(title);

                mediaMessage = new WXMediaMessage();
                mediaMessage.mediaObject = imageObject;
                //生成压缩的缩略图
                Bitmap thumb = BitmapFactory.decodeFile(title);
                Bitmap bmp = thumb.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true);
                // createScaledBitmap may return the source bitmap itself when no scaling is
                // needed, so the source is recycled only when a new bitmap was made; otherwise
                // recycling would free the thumbnail too.
                if (bmp != thumb) {
                    thumb.recycle();
                }
                mediaMessage.thumbData = ImageUtils.bitmapToPngBytes(bmp,true);

                request = new SendMessageToWX.Req();
                request.transaction = buildTransaction("img");
                request.message = mediaMessage;
                request.scene = scene;

                wxApi.sendReq(request);
                break;
            case 3:
                // 网页分享
                WXWebpageObject webObject = new WXWebpageObject();
                webObject.webpageUrl = url;
                mediaMessage = new WXMediaMessage(webObject);
                mediaMessage.title = title;
                mediaMessage.description = description;
                // Web pages carry the app logo as their thumbnail, not a picture of the page.
                mediaMessage.thumbData = createLogoThumb();

                request = new SendMessageToWX.Req();
                request.transaction = buildTransaction("webUrl");
                request.message = mediaMessage;
                request.scene = scene;

                wxApi.sendReq(request);
                break;
            case 4:
                // 小程序分享
                WXMiniProgramObject miniProgramObject = new WXMiniProgramObject();
                //正式版:0，测试版:1，体验版:2
                miniProgramObject.miniprogramType=0;
                // appletsId fills userName, and appletsPath the page path inside the program.
                miniProgramObject.userName = appletsId;
                miniProgramObject.path = appletsPath;

                mediaMessage = new WXMediaMessage(miniProgramObject);
                mediaMessage.title = title;
                mediaMessage.description = description;
                mediaMessage.thumbData = createLogoThumb();

                request = new SendMessageToWX.Req();
                request.transaction = buildTransaction("miniProgram");
                request.message = mediaMessage;
                // The scene argument is not used here: mini-program cards always go to a chat
                // session, even when the timeline button was pressed.
                request.scene = SendMessageToWX.Req.WXSceneSession;

                wxApi.sendReq(request);
            default:
                break;
        }
    }

    /**
     * CheckResult is suppressed because the subscription's Disposable is not kept; the callback
     * runs whenever the permission result arrives.
     */
    @SuppressLint("CheckResult")
    private void saveImage() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // requestEachCombined emits one combined Permission for both storage permissions; it is
        // granted only if both are, and the rationale flag is set if any denial still allows
        // asking again.
        rxPermissions
                .requestEachCombined(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            // 用户已经同意该权限
                            ImageSaver.saveImage(activity, title);
                            dismiss();
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                            Log.e("example_Project", permission.name + "accept: 权限被拒绝");
                        } else {
                            // 用户拒绝了该权限，并且选中『不再询问』
                            Log.e("example_Project", permission.name + "accept: 权限被始终拒绝");
                        }
                    }
                });
    }

}
