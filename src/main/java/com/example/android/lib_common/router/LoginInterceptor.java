package com.example.android.lib_common.router;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.android.lib_common.utils.LogHelper;
import com.example.android.lib_common.utils.PreferenceHelper;

/**
 * Runs on ARouter navigations; the priority orders it among other interceptors.
 */
@Interceptor(name = "login", priority = 1)
public class LoginInterceptor implements IInterceptor {

    private Context context;


    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {

        String path = postcard.getPath();

        // context comes from init, which ARouter calls before process.
        PreferenceHelper spHelper = new PreferenceHelper(context, "sp_user");


        String token = spHelper.getString("user_token");

        // Any non-empty stored token counts as logged in; the token is not checked further here.
        if (!TextUtils.isEmpty(token)) {
            callback.onContinue(postcard);
        } else {

            // 未登录时只放行以下页面，其余跳转登录页
            switch (path) {
                case RouterPaths.mainActivity:
                case RouterPaths.secondActivity:
                // The login page must stay on this list, or navigating to it would redirect to
                // itself.
                case RouterPaths.loginActivity:
                case RouterPaths.selectCityActivity:
                    callback.onContinue(postcard);
                    break;
                default:
                    // Opens the login page in place of the requested one.
                    ARouter.getInstance().build(RouterPaths.loginActivity).navigation();
                    callback.onInterrupt(null);
                    break;

            }

        }
    }

    @Override
    public void init(Context context) {
        this.context = context;
        LogHelper.verbose("路由器初始化成功");
    }
}
