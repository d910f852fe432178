/*
 * Builds the JVerify one-tap page configuration for either binding a number or logging in.
 * buildLoginUiConfig sets the status bar, navigation, number field, login button and privacy text.
 * It then adds a centred text view for using another number and, for loginType -1, a bottom block
 * with a custom layout and an icon. Clicks on these custom views go to one static
 * LoginActionListener, which is read at click time. setLoginListener can therefore be called
 * before or after a config is built, and it serves every config built.
 */
package com.example.android.lib_common.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;

import com.example.android.lib_common.R;
import com.example.android.lib_common.utils.DimenUtils;

/**
 * 用来控制支持的LoginSDK的登录面板布局
 */
public class LoginUiConfigFactory {

   /**监听接口，监听微信和登录其他手机号操作*/
    private static LoginActionListener listener;

    /**
     * @param loginType 1:绑定 -1:登录并显示微信登录 其它:登录
     * @return  sdk 登录页面配置
     */
    public static JVerifyUIConfig buildLoginUiConfig(Context context,int loginType){
        //JVerifyUIConfig 实例初始化，为了方便链式写法，用了Builder模式
        JVerifyUIConfig.Builder builder = new JVerifyUIConfig.Builder();

        builder.setStatusBarTransparent(true)
                //状态栏是否透明
                .setAuthBGImgPath("timg")
                //授权页背景图片，会自动拉伸
                .setSloganHidden(false)
                //是否隐藏slogan
                .setSloganTextColor(Color.WHITE)
                //sloganFontColor
                .setSloganTextSize(12)
                //设置slogan字体大小
                .setNavReturnBtnWidth(15)
                //返回按钮宽
                .setNavReturnBtnHeight(15)
                //返回按钮高
                .setNavText("")
                //导航栏标题文字
                .setNavTransparent(true)
                //是否透明导航栏
                .setNavReturnImgPath("iv_white_close")
                //返回按钮图标
        ;



        //登录按钮
        builder.setLogoImgPath("app_logo")
                .setLogoHidden(true)
                .setLogoOffsetY(83)
                .setLogoWidth(79)
                .setLogoHeight(79)
                .setNumFieldOffsetY(180)//手机号栏偏移量
                .setNumberColor(Color.WHITE)// 手机号码字段颜色
                .setNumberSize(22)//设置號碼text大小
                .setLogBtnImgPath("bg_shape_24_ff7103")
                //登录按钮图片
                .setLogBtnTextColor(Color.WHITE)
                //登录按钮文字颜色
                .setLogBtnOffsetY(220)
                .setLogBtnWidth(280)
                .setLogBtnHeight(48)
                .setLogBtnTextSize(20);
        // loginType 1 selects the binding button text; every other value, including -1, gets the
        // login text.
        if (loginType == 1) {
            builder.setLogBtnText("本机号码一键绑定");
        } else {
            builder.setLogBtnText("本机号码一键登录");
        }


        //应用授权页协议
        builder.setAppPrivacyColor(0x50FFFFFF,0x50FFFFFF)
                //协议两种颜色
                .setPrivacyState(true)
                //默认勾选状态
                .setPrivacyTextSize(14)
                //协议字段大小
                .setAppPrivacyOne("《用户服务协议》","https://baidu.com")
                //url描述+url
                .setAppPrivacyTwo("《隐私政策条款》","https://github.com")
                //url描述+url
                .setPrivacyText("登录即表示同意《","》、","和","")
                //最后与颜色配置里面的两个颜色对应
                .setPrivacyCheckboxHidden(true)
                //隐藏CheckBox是否勾选
                .setPrivacyTextCenterGravity(true)
                //协议文字是否居中对齐
                .setPrivacyTextSize(12)
                //协议字号
                .setPrivacyOffsetX(26)
                //协议栏的偏移量
                .setPrivacyTextWidth(328)
                //协议文字控件的宽
                .setPrivacyNavColor(Color.BLACK)
                .setPrivacyNavTitleTextColor(Color.WHITE)
                .setPrivacyNavTitleTextSize(18)
        ;

        //自定义控件
        RelativeLayout.LayoutParams otherLoginLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The 285 dp margin is converted to pixels because layout params take pixels; the view is
        // pinned to the top and centred horizontally.
        otherLoginLp.setMargins(0, DimenUtils.dpToPx(context,285f),0,0);
        otherLoginLp.addRule(RelativeLayout.ALIGN_PARENT_TOP,RelativeLayout.TRUE);
        otherLoginLp.addRule(RelativeLayout.CENTER_HORIZONTAL,RelativeLayout.TRUE);
        // The text and the action's loginType both follow the value passed in, so the same view
        // serves binding and login.
        TextView  otherLoginWayTv = new TextView(context);

        //监听透传过来的是登录还是换绑
        if(loginType == 1){
            otherLoginWayTv.setText("其它手机号绑定");
        }else {
            otherLoginWayTv.setText("其它手机号登录");
        }
        otherLoginWayTv.setTextColor(Color.parseColor("#ffffff"));
        otherLoginWayTv.setTextSize(17);////sp
        otherLoginWayTv.setLayoutParams(otherLoginLp);
        // Tapping this text reports "otherPhoneLogin" with the loginType captured from the call;
        // with no listener set, the tap does nothing.
        builder.addCustomView(otherLoginWayTv,false, new JVerifyUIClickCallback() {
            @Override
            public void onClicked(Context context, View v) {
                if(listener != null){
                    listener.onLoginAction("otherPhoneLogin",loginType);
                }
            }
        });

       // Only loginType -1 adds this block: a vertical layout anchored 74 dp above the parent
       // bottom, holding the inflated layout_custom_login 20 dp above the icon.
       if(loginType == -1){
           LinearLayout wechatLogin = new LinearLayout(context);
           RelativeLayout.LayoutParams wechatLoginLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
           wechatLoginLp.setMargins(0,0,0,DimenUtils.dpToPx(context,74));
           wechatLoginLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,RelativeLayout.TRUE);
           wechatLoginLp.addRule(RelativeLayout.CENTER_HORIZONTAL,RelativeLayout.TRUE);
           wechatLogin.setOrientation(LinearLayout.VERTICAL);
           wechatLogin.setLayoutParams(wechatLoginLp);
           ImageView  wechatIv = new ImageView(context);
           wechatIv.setImageResource(R.mipmap.iv_custom_wechat);
           LinearLayout.LayoutParams customLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
           customLp.setMargins(0,0,0,DimenUtils.dpToPx(context,20));
           // 授权页自定义微信登录布局
           View customView = View.inflate(context, R.layout.layout_custom_login, null);
           wechatLogin.addView(customView, customLp);
           wechatLogin.addView(wechatIv);
           // The icon tap reports "wxLogin" with the captured loginType and is ignored when no
           // listener is set.
           wechatIv.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   if(listener != null){
                       listener.onLoginAction("wxLogin",loginType);
                   }
               }
           });
           // The block's SDK callback is empty, so a tap outside the icon triggers nothing; the
           // icon's own listener does the reporting.
           builder.addCustomView(wechatLogin, false, new JVerifyUIClickCallback() {
               @Override
               public void onClicked(Context context, View v) {

               }
           });
       }
        // Each call builds a new config and new views from the given context.
        return builder.build();
    }

    /**
     * Replaces the single static listener shared by every config; passing null silences all
     * custom-view clicks.
     */
    public static void setLoginListener(LoginActionListener loginListener){
        listener = loginListener;
    }
    /**登录按钮事件*/
    public interface LoginActionListener {
        /**
         * action is "otherPhoneLogin" or "wxLogin", and loginType echoes the value passed to
         * buildLoginUiConfig.
         */
        void  onLoginAction(String  action,int loginType);
    }
}
