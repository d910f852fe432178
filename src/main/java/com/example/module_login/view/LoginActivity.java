/*
 * Login screen that plays a muted looping background video and offers WeChat login and one-tap
 * phone-number verification, both ending in the loginAunt request. The one-tap path gets a token
 * from the verification SDK and sends it through loginJgVerify. onJgVerifySuccess then turns the
 * returned phone into a loginAunt body. The WeChat path waits for a getWXUserInfo event and builds
 * its own body. onAuntLoginSuccess stores the session and routes onward, while showError and
 * handleVerifyError send certain codes to phone login, the bind screen or a second verification
 * attempt.
 */
package com.example.module_login.view;

import android.Manifest;
import android.app.Activity;
import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.PreLoginListener;
import cn.jiguang.verifysdk.api.VerifyListener;
import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.android.lib_common.base.BaseActivity;
import com.example.android.lib_common.base.UserPrefs;
import com.example.android.lib_common.event.EventMessage;
import com.example.android.lib_common.event.Subscribe;
import com.example.android.lib_common.event.WxUserInfo;
import com.example.android.lib_common.event.inner.ThreadMode;
import com.example.android.lib_common.model.ResumeOrder;
import com.example.android.lib_common.utils.LogHelper;
import com.example.android.lib_common.utils.PreferenceHelper;
import com.example.android.lib_common.utils.ToastUtils;
import com.example.android.lib_common.widget.CustomVideoView;
import com.example.android.lib_common.widget.LoginUiConfigFactory;
import com.example.module_login.R;
import com.example.module_login.R2;
import com.example.module_login.contract.LoginContract;
import com.example.module_login.presenter.LoginPresenterImpl;
import com.gyf.immersionbar.ImmersionBar;
import com.huiteng.netexpand.base.BasePresenter;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

/**
 * ARouter path under which other modules can open this screen.
 */
@Route(path = "/login/LoginActivity")
public class LoginActivity extends BaseActivity implements LoginUiConfigFactory.LoginActionListener, LoginContract.LoginView {

    @BindView(R2.id.toolbar_login)
    Toolbar toolbarLogin;
    @BindView(R2.id.video)
    CustomVideoView videoView;
    @BindView(R2.id.iv_login_bg)
    ImageView ivLoginBg;
    @BindView(R2.id.iv_close_login)
    ImageView ivCloseLogin;
    @BindView(R2.id.ll_wx_login)
    LinearLayout llWxLogin;
    @BindView(R2.id.tv_authentication_login)
    TextView tvAtLogin;
    /**
     * Null until a getWXUserInfo event arrives; once set, it is reused by onJgVerifySuccess,
     * showError and openPhoneLogin to carry the WeChat identity into later requests and screens.
     */
    private WxUserInfo wxUserInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .titleBar(toolbarLogin, false)
                .transparentBar()
                .init();
    }

    @Override
    protected BasePresenter createPresenter() {
        // Requests later cast presenter to LoginPresenterImpl, which holds because newPresenter's
        // return type is that class.
        return newPresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The base toolbar is hidden; this layout supplies toolbarLogin, which initImmersionBar
        // places under a transparent status bar.
        toolbar.setVisibility(View.GONE);

        requestPermissions();
        // Registers this activity so choices made on the verification page's custom UI come back
        // through onLoginAction.
        LoginUiConfigFactory.setLoginListener(this);
    }

    @Override
    protected void initView() {
        // Builds a resource URI from the package name and the raw video's id, so the player reads
        // the video from the app's own resources.
        String uri = "android.resource://" + getPackageName() + "/" + R.raw.video;
        videoView.setVideoPath(uri);
        videoView.setVideoURI(Uri.parse(uri));
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Muted and scaled with cropping so the video fills the background without sound;
                // playback starts only once prepared.
                mp.setVolume(0, 0);//音量设成0
                mp.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
                videoView.start();
            }
        });
        //播放完成回调
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Restarting on completion makes the video loop.
                videoView.start();
            }
        });

        // Prefetches the number ahead of loginAuth with a timeout of 5000; the result is only
        // logged.
        JVerificationInterface.preLogin(this, 5000, new PreLoginListener() {
            @Override
            public void onResult(int code, String message) {
                LogHelper.error("[" + code + "]message=" + message);
            }
        });
    }


    @OnClick({R2.id.ll_wx_login, R2.id.tv_authentication_login, R2.id.iv_close_login})
    public void onViewClicked(View view) {
        // One handler serves three views, told apart by id.
        int id = view.getId();
        if (id == R.id.ll_wx_login) {
            loginWithWeChat();
        } else if (id == R.id.tv_authentication_login) {
            startVerifyLogin(0);
        } else if (id == R.id.iv_close_login) {

            finish();
        }
    }

    private void loginWithWeChat() {
        final IWXAPI wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        // Without WeChat installed, the user is told to log in by phone and no request is sent.
        boolean wxInstalled = wxapi.isWXAppInstalled();
        if (wxInstalled) {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "none";
            // This activity picks up the result only through the getWXUserInfo event handled in
            // onWxUserInfo.
            wxapi.sendReq(req);
        } else {
            ToastUtils.show(context, "未安装微信，请使用手机登录");
        }
    }

    private void startVerifyLogin(final int model) {
        // The loading indicator covers the SDK's page launch and is hidden in onResult whatever
        // the code.
        showLoading();
        // model picks the page configuration: 0 from the login button, 1 when showError retries
        // after code 10801; it is passed on to phone login on fallback.
        JVerificationInterface.setCustomUIWithConfig(LoginUiConfigFactory.buildLoginUiConfig(context, model));
        JVerificationInterface.loginAuth(this, true, new VerifyListener() {
            @Override
            public void onResult(int code, String token, String operator) {
                hideLoading();
                // 6000 is the only result treated as success; its token is sent as the sole body
                // entry, and every other code goes to handleVerifyError.
                if (code == 6000) {
                    Map<String, String> body = new HashMap<>();
                    body.put("token", token);
                    // 去登录
                    ((LoginPresenterImpl) presenter).loginJgVerify(body);
                } else {
                    handleVerifyError(code, token, model);
                }
            }
        }, new AuthPageEventListener() {
            @Override
            public void onEvent(int cmd, String msg) {
                LogHelper.error("" + cmd + msg);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN_THREAD)
    public void onWxUserInfo(EventMessage message) {
        String action = message.getMessage();
        // Only the getWXUserInfo action is handled; other events on this bus are ignored.
        switch (action) {
            case "getWXUserInfo":
                // The user info is stored before the request so later error handling can pass it
                // to the bind or phone screens.
                wxUserInfo = (WxUserInfo) message.getData();
                Map<String, String> body = new HashMap<>();
                body.put("vtype", "wechat");
                body.put("openid_app", wxUserInfo.getOpenid());
                body.put("unionid", wxUserInfo.getUnionid());
                body.put("nick_name", wxUserInfo.getNickname());
                // When no push registration id is available, the literal string null is sent
                // rather than omitting the key.
                body.put("registration_id", JPushInterface.getRegistrationID(context) == null ? "null" : JPushInterface.getRegistrationID(context));
                ((LoginPresenterImpl) presenter).loginAunt(body);
                break;
        }
    }

    protected LoginPresenterImpl newPresenter() {
        return new LoginPresenterImpl();
    }

    @Override
    public void onJgVerifySuccess(ResumeOrder resumeOrder) {
        // The phone comes from the verify response and vtype is fast; if WeChat info was received
        // earlier, its three fields are added so the same request carries both identities.
        Map<String, String> body = new HashMap<>();
        body.put("phone", resumeOrder.getPhone());
        body.put("vtype", "fast");
        if (wxUserInfo != null) {
            body.put("openid_app", wxUserInfo.getOpenid());
            body.put("unionid", wxUserInfo.getUnionid());
            body.put("nick_name", wxUserInfo.getNickname());
        }
        body.put("registration_id", JPushInterface.getRegistrationID(context) == null ? "null" : JPushInterface.getRegistrationID(context));
        ((LoginPresenterImpl) presenter).loginAunt(body);
    }

    @Override
    public void onAuntLoginSuccess(ResumeOrder resumeOrder) {
        saveSessionAndNavigate(this, resumeOrder);
    }

    /** Also serves the phone and bind screens; context is the screen that finishes. */
    static void saveSessionAndNavigate(final Activity context, ResumeOrder resumeOrder) {
        // All session values are written before navigation starts, so they are in place whichever
        // route is taken.
        new PreferenceHelper(context, "sp_user").putBoolean("is_new", resumeOrder.isNew());
        UserPrefs.getInstance().saveRemainder(resumeOrder.getRemainderMoney());
        UserPrefs.getInstance().setMd5UserId(resumeOrder.getUidMd5());
        UserPrefs.getInstance().setUserToken(resumeOrder.getToken());
        // A page of -1 sends the user to FirstEntryActivity; any other value opens MainActivity
        // with model and page as extras. In both cases the calling screen finishes only once the
        // route arrives, so it stays open if navigation does not reach a target.
        if (resumeOrder.getPage() != -1) {
            ARouter.getInstance().build("/main/MainActivity")
                    .withInt("model", resumeOrder.getModel())
                    .withInt("page", resumeOrder.getPage())
                    .navigation(context, new NavCallback() {
                        @Override
                        public void onArrival(Postcard postcard) {
                            context.finish();
                        }
                    });
        } else {
            ARouter.getInstance().build("/job/FirstEntryActivity")
                    .navigation(context, new NavCallback() {
                        @Override
                        public void onArrival(Postcard postcard) {
                            context.finish();
                        }
                    });
        }

    }

    @Override
    public void showError(int code, String msg) {
        // Every error is logged, ends loading and is shown as a toast before the code-specific
        // handling below.
        super.showError(code, msg);
        LogHelper.error("code " + code + "  msg  " + msg);
        hideLoading();
        ToastUtils.show(context, msg);
        switch (code) {
            case 10801:
                // Reopens the one-tap page with model 1.
                startVerifyLogin(1);
                break;
            case 40820:
            case 40821:
                if (null != wxUserInfo) {
                    // Both codes open the bind screen, passing the WeChat fields when known and
                    // empty strings otherwise.
                    LoginBIndActivity.launch(context, wxUserInfo.getOpenid(), wxUserInfo.getUnionid(), wxUserInfo.getNickname(), "10000000000");
                } else {
                    LoginBIndActivity.launch(context, "", "", "", "10000000000");
                }
                break;
        }
    }

    @Override
    public void onShortCodeLoginSuccess(ResumeOrder resumeOrder) {

    }

    private void handleVerifyError(int code, String message, int model) {
        // msg stays empty on the phone-login fallbacks, so only 6006 and 7002 produce a toast.
        String msg = "";
        // these results fall back to phone number login
        if (code == 2003) {
            openPhoneLogin(model);
        } else if (code == 2005) {
            openPhoneLogin(model);
        } else if (code == 2016) {
            openPhoneLogin(model);
        } else if (code == 2010) {
            openPhoneLogin(model);
        } else if (code == 6001) {
            openPhoneLogin(model);
        } else if (code == 6006) {
            // 预取号结果超时，需要重新预取号
            msg = "预取号结果超时，需要重新预取号";
        } else if (code == 6002) {
            // 6002 returns before the debug log, so it leaves no log entry.
            return;
        } else if (code == 7002) {
            // 正在预取号中，请稍后再试
            msg = "正在预取号中，请稍后再试";
        }

        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.show(context, msg);
        }
        LogHelper.debug("code=" + code + ", message=" + message);
    }

    @SuppressLint("CheckResult")
    private void requestPermissions() {
        // requestEach emits one result per permission; results are only logged, and nothing in
        // this class waits for or depends on them.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .requestEach(
                        //申请手机权限
                        Manifest.permission.READ_PHONE_STATE,
                        //读取内存卡
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        //写入内存卡
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        //申请照相机
                        Manifest.permission.CAMERA)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            // `permission.name` is granted !
                            Log.e("example_Project", permission.name + "accept: 获取权限成功");
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // Denied permission without ask never again
                            Log.e("example_Project", permission.name + "accept: 权限被拒绝");
                        } else {
                            // Denied permission with ask never again
                            Log.e("example_Project", permission.name + "accept: 权限被始终拒绝");
                        }
                    }
                });
    }

    @Override
    public void onLoginAction(String action, int model) {
        // Actions come from the verification page's custom UI; unknown ones are ignored.
        switch (action) {
            case "otherPhoneLogin":
                openPhoneLogin(model);
                break;
            case "wxLogin":
                // The verification page is dismissed first so the WeChat flow is not left behind
                // it.
                JVerificationInterface.dismissLoginAuthActivity();
                loginWithWeChat();
                break;
            default:
                break;
        }
    }

    private void openPhoneLogin(int model) {
        // Without WeChat info, the phone screen gets empty strings for all three fields.
        if (null != wxUserInfo) {
            LoginPhoneActivity.launch(context, wxUserInfo.getOpenid(), wxUserInfo.getUnionid(), wxUserInfo.getNickname(), model);
        } else {
            LoginPhoneActivity.launch(context, "", "", "", model);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses only an active playback; onResume restarts it and onDestroy suspends the player.
        if (videoView != null && videoView.isPlaying()) {
            videoView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (videoView != null) {
            videoView.start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (videoView != null) {
            videoView.suspend();
        }
    }
}
