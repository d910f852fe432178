/*
 * Screen for binding a WeChat account. initData shows the bound state saved in UserPrefs and
 * registers the switch listener. Flipping the switch either opens security verification when
 * already bound or starts WeChat authorization. Results arrive as EventMessages on the main
 * thread: "unBindWx" resets the label and switch, and "getWXUserInfo" also saves the bound flag.
 * Every programmatic setChecked runs with the listener removed, so it does not re-enter
 * onCheckedChanged.
 */
package com.example.module_mine.view.activity;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.example.android.lib_common.base.BaseActivity;
import com.example.android.lib_common.base.UserPrefs;
import com.example.android.lib_common.event.EventMessage;
import com.example.android.lib_common.event.Subscribe;
import com.example.android.lib_common.event.WxUserInfo;
import com.example.android.lib_common.event.inner.ThreadMode;
import com.example.android.lib_common.utils.ToastUtils;
import com.example.module_mine.R;
import com.example.module_mine.R2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * @explain:管理社交账号
 */
public class ManageSocialNumberActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    @BindView(R2.id.tv_wx_bind)
    TextView tvWxBind;
    @BindView(R2.id.switch_wx)
    Switch switchWx;
    @BindView(R2.id.iv_switch)
    ImageView ivSwitch;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_social_number;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitleText("社交账号绑定");
        // The saved flag alone decides the initial label and switch position.
        boolean isBound = UserPrefs.getInstance().isBindWx();
        tvWxBind.setText(isBound ? "已绑定" : "未绑定");
        switchWx.setChecked(isBound);
        // Registered after setChecked so that setting the initial state does not fire
        // onCheckedChanged.
        switchWx.setOnCheckedChangeListener(this);
    }

    @Override
    protected void initView() {

    }


    @Subscribe(threadMode = ThreadMode.MAIN_THREAD)
    public void onEvent(EventMessage message) {
        // Message strings are matched exactly; any other message falls through and is ignored.
        switch (message.getMessage()) {
            case "unBindWx":
                //解绑微信
                switchWx.setOnCheckedChangeListener(null);
                tvWxBind.setText("未绑定");
                switchWx.setChecked(false);
                switchWx.setOnCheckedChangeListener(this);
                break;
            case "getWXUserInfo":
                //微信授权后获取到用户信息
                WxUserInfo wxUserInfo = (WxUserInfo) message.getData();
                Map<String, String> wxMap = new HashMap<>();
                wxMap.put("vtype", "wechat");
                wxMap.put("openid_app", wxUserInfo.getOpenid());
                wxMap.put("unionid", wxUserInfo.getUnionid());
                wxMap.put("nick_name", wxUserInfo.getNickname());
                // A null registration id is stored as the text "null".
                wxMap.put("registration_id", JPushInterface.getRegistrationID(context)==null?"null":JPushInterface.getRegistrationID(context));
                // Marks the account as bound, so the next switch toggle goes to verification
                // instead of authorization.
                UserPrefs.getInstance().setBindWx(true);
                tvWxBind.setText("已绑定");
                switchWx.setOnCheckedChangeListener(null);
                switchWx.setChecked(true);
                switchWx.setOnCheckedChangeListener(this);
                break;
        }
    }

    private void requestWxAuth() {
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        // Authorization is requested only when WeChat is installed; otherwise a toast asks the
        // user to log in by phone.
        if (api.isWXAppInstalled()) {
            SendAuth.Req req = new SendAuth.Req();
            /*授权读取用户信息*/
            req.scope = "snsapi_userinfo";
            /*自定义信息*/
            req.state = "none";
            api.sendReq(req);
        } else {
            ToastUtils.show(context, "未安装微信，请使用手机登录");
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        //恢复开关状态时不再触发本监听
        switchWx.setOnCheckedChangeListener(null);
        // A toggle never changes the switch itself: the switch is put back to match the saved
        // flag, and the real change comes later through an event. Example: a bound user flips it
        // off, the switch snaps back on, and SafetyVerificationActivity opens with "updateWx".
        if (UserPrefs.getInstance().isBindWx()) {
            switchWx.setChecked(true);
            switchWx.setOnCheckedChangeListener(this);
            //跳转到安全验证
            SafetyVerificationActivity.start(context, "updateWx");
        } else {
            switchWx.setChecked(false);
            switchWx.setOnCheckedChangeListener(this);
            requestWxAuth();
        }
    }
}
