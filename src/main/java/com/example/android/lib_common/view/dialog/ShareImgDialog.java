/*
 * Poster dialog that shows the user's avatar and a price card, then shares that card as an image
 * to a WeChat chat or the timeline, or saves it to the gallery. initView creates the SDK handle
 * and fills the card. onViewClicked asks for the storage permissions and, once they are granted,
 * either calls shareImage or saves the capture. Both paths capture the svViewImg scroll view to a
 * cache file through ImageUtils, with a light grey background set for the capture and reset
 * afterwards. Every granted action ends by closing the dialog.
 */
package com.example.android.lib_common.view.dialog;

import android.Manifest;
import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.android.lib_common.R;
import com.example.android.lib_common.R2;
import com.example.android.lib_common.base.BaseDialogFragment;
import com.example.android.lib_common.data.UserInfoHolder;
import com.example.android.lib_common.glide.ImageLoader2;
import com.example.android.lib_common.utils.ImageUtils;
import com.example.android.lib_common.utils.ToastUtils;
import com.example.android.lib_common.widget.CircleImageView;
import com.example.android.lib_common.widget.FontTagHandler;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.functions.Consumer;

public class ShareImgDialog extends BaseDialogFragment {

    /**
     * Thumbnail edge in pixels; the capture is squeezed to 150 by 150 whatever its shape.
     */
    private static final int THUMB_SIZE = 150;
    @BindView(R2.id.iv_user_head)
    CircleImageView ivUserHead;
    @BindView(R2.id.iv_cover)
    ImageView ivCover;
    @BindView(R2.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R2.id.tv_now_money)
    TextView tvNowMoney;
    @BindView(R2.id.tv_original_money)
    TextView tvOriginalMoney;
    @BindView(R2.id.tv_info)
    TextView tvInfo;
    @BindView(R2.id.tv_share_wx)
    TextView tvShareWx;
    @BindView(R2.id.tv_share_pyq)
    TextView tvSharePyq;
    @BindView(R2.id.tv_save_photo)
    TextView tvSavePhoto;
    @BindView(R2.id.tv_cancel)
    TextView tvCancel;
    @BindView(R2.id.sv_view_img)
    NestedScrollView svViewImg;
    @BindView(R2.id.tv_prompt)
    TextView tvPrompt;
    @BindView(R2.id.tv_office)
    TextView tvOffice;
    @BindView(R2.id.tv_user_name)
    TextView tvUserName;
    @BindView(R2.id.ll_view_img)
    LinearLayout llViewImg;

    /**
     * Created in initView and used by shareImage for each send.
     */
    private IWXAPI wxApi;


    /**
     * 获取对象
     */
    public static ShareImgDialog newInstance() {
        // The Bundle is empty: the card's content comes from UserInfoHolder and fixed values, not
        // from arguments.
        ShareImgDialog shareDialog = new ShareImgDialog();
        Bundle bundle = new Bundle();
        shareDialog.setArguments(bundle);
        return shareDialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_share_img;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", false);
        // The same user image URL fills both the round head and the cover, one with a placeholder
        // and one with a default icon.
        ImageLoader2.loadWithPlaceholder(UserInfoHolder.getImageUrl(), ivUserHead);
        ImageLoader2.loadWithDefaultIcon(UserInfoHolder.getImageUrl(), ivCover);

        //带特殊样式的字体
        tvNowMoney.setText(Html.fromHtml("<myfont  size='36px'>¥  </myfont><myfont  size='60px'>399</myfont>"
                , null, new FontTagHandler("myfont")));

        //删除线 画横线
        tvOriginalMoney.getPaint().setFlags(tvOriginalMoney.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Same bottom, full-width placement and animation as the share dialog; window comes from
        // the base class.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.BottomDialogStyle);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    }

    @SuppressLint("CheckResult")
    @OnClick({R2.id.tv_share_wx, R2.id.tv_share_pyq, R2.id.tv_save_photo, R2.id.tv_cancel})
    public void onViewClicked(View view) {

        // Cancel closes the dialog at once; every other button is handled inside the permission
        // result. With storage denied, only the log runs and the dialog stays open.
        if (view.getId() == R.id.tv_cancel) {
            dismiss();
            return;
        }
        // A new permission request is made on each click; view here is the clicked button, which
        // is read again when the result arrives.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .requestEachCombined(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        // Denied results only log, so the dialog stays open and nothing is shared
                        // or saved.
                        if (permission.granted) {
                            // 用户已经同意该权限

                            int id = view.getId();
                            // Both share buttons go through shareImage, which captures the card
                            // afresh on each click.
                            if (id == R.id.tv_share_wx) {
                                shareImage(SendMessageToWX.Req.WXSceneSession);
                            } else if (id == R.id.tv_share_pyq) {
                                shareImage(SendMessageToWX.Req.WXSceneTimeline);
                            }
                            else if (id == R.id.tv_save_photo) {
                                // Declared outside the try, so the catch can delete a cache file
                                // that was already written.
                                String path = null;
                                try{
                                    //改变布局背景颜色  获取图片会带有背景色  而不是透明的
                                    svViewImg.setBackgroundColor(Color.parseColor("#f5f5f5"));
                                    // Captures the view to a cache file, decodes it and copies it
                                    // to the gallery. The cache file is deleted afterwards, on
                                    // failure as well.
                                    path = ImageUtils.saveViewToCache(context, svViewImg);
                                    // The capture is decoded back from the file and copied to the
                                    // gallery.
                                    Bitmap img= BitmapFactory.decodeFile(path);
                                    ImageUtils.saveImageToGallery(context, img);
                                    //方法调用 完成之后 改变背景色为透明色
                                    svViewImg.setBackgroundColor(0);
                                    ToastUtils.show(context, "图片保存成功");
                                    //图片保存后删除本地缓存
                                    ImageUtils.deletePath(path);
                                }catch (Exception e){
                                    e.printStackTrace();
                                    // Restores the transparent background and shows a failure
                                    // toast; the dismiss after this branch still closes the
                                    // dialog.
                                    svViewImg.setBackgroundColor(0);
                                    if (path != null) {
                                        ImageUtils.deletePath(path);
                                    }
                                    hideLoading();
                                    ToastUtils.show(context, "图片保存失败");
                                }


                            }
                            else if (id == R.id.tv_cancel) {
                                dismiss();
                            }
                            // Reached for every granted click, so the dialog closes after share
                            // and save alike.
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


    /**
     *
     * @param scene WXSceneSession（微信好友），WXSceneTimeline(微信朋友圈)
     */
    private void shareImage(int scene) {
        // Any exception is only printed; the caller still dismisses, so a failed share closes the
        // dialog with no message.
        try {
            //改变布局背景颜色  获取图片会带有背景色  而不是透明的
            svViewImg.setBackgroundColor(Color.parseColor("#f5f5f5"));
            // The grey background is set only for the capture; afterwards it goes back to 0, which
            // is fully transparent.
            String path = ImageUtils.saveViewToCache(context, svViewImg);
            //方法调用 完成之后 改变背景色为透明色
            svViewImg.setBackgroundColor(0);
            // 图片分享
            WXImageObject imageObject = new WXImageObject();
            // The request points at the cache file by its path; unlike in the save branch, this
            // file is not deleted here.
            imageObject.setImagePath(path);

            WXMediaMessage mediaMessage = new WXMediaMessage();
            mediaMessage.mediaObject = imageObject;
            //生成压缩的缩略图
            Bitmap thumb = BitmapFactory.decodeFile(path);
            // Decodes the capture again, scales it to a THUMB_SIZE square and PNG-encodes it as
            // the thumbnail.
            Bitmap bmp = thumb.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true);
            thumb.recycle();
            mediaMessage.thumbData = ImageUtils.bitmapToPngBytes(bmp, true);

            SendMessageToWX.Req request = new SendMessageToWX.Req();
            request.transaction = buildTransaction("img");
            request.message = mediaMessage;
            request.scene = scene;

            // scene is the chat or timeline constant chosen in onViewClicked.
            wxApi.sendReq(request);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Same tag scheme as in the share dialog: the kind plus the current milliseconds, for example
     * "img" at 1234 gives "img1234".
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

}
