package com.example.module_login.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.module_login.R;
import com.example.module_login.R2;

/**
 * Binding after the server answered 40820/40821: a phone and its code are sent with the WeChat
 * identifiers given by the caller (vtype "phone"), which binds them and logs in. The code, the
 * login result and the errors are the phone screen's.
 */
public class LoginBIndActivity extends LoginPhoneActivity {

    @BindView(R2.id.bt_bind)
    Button btBind;

    private String phone;

    public static void launch(Context context, String openid, String unionid, String nickName, String phone) {
        Intent intent = new Intent(context, LoginBIndActivity.class);
        intent.putExtra("openid", openid);
        intent.putExtra("unionid", unionid);
        intent.putExtra("nickName", nickName);
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_bind;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        phone = getIntent().getStringExtra("phone");
    }

    @Override
    protected void initView() {
        tvTitle.setText("绑定手机号");
        etLoginPhone.setHint(phone);
    }

    @Override
    @OnClick({R2.id.iv_close_login, R2.id.tv_code_time, R2.id.bt_bind})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.bt_bind) {
            login();
        } else {
            super.onViewClicked(view);
        }
    }
}
