/*
 * Security-check step that underlines the tvPhone text and, when the code button is pressed, opens
 * SafeCodeActivity with the same launch type it received. It stays in the back stack until an
 * "unBindWx" EventMessage arrives, which SafeCodeActivity posts after handling WeChat user info,
 * and then finishes itself.
 */
package com.example.module_mine.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.example.android.lib_common.base.BaseActivity;
import com.example.android.lib_common.event.EventMessage;
import com.example.android.lib_common.event.Subscribe;
import com.example.android.lib_common.event.inner.ThreadMode;
import com.example.module_mine.R;
import com.example.module_mine.R2;

public class SafetyVerificationActivity extends BaseActivity {

    @BindView(R2.id.tv_phone)
    TextView tvPhone;
    @BindView(R2.id.bt_code)
    Button btCode;
    private String actionType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_safety_verification;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        actionType = getIntent().getStringExtra("type");
        setTitleText("安全验证");
        // ORs the underline flag into the paint's existing flags, so flags already set stay in
        // place.
        tvPhone.getPaint().setFlags(tvPhone.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    protected void initView() {
        btCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Forwards actionType unchanged; this screen never reads it itself.
                SafeCodeActivity.start(context, actionType);
            }
        });
    }

    /**
     * Main-thread handler. Messages other than "unBindWx" are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_THREAD)
    public void onUnbindWxEvent(EventMessage event) {
        switch (event.getMessage()) {
            case "unBindWx":
                finish();
                break;
        }
    }

    public static void start(Context context, String actionType) {
        Intent intent = new Intent(context, SafetyVerificationActivity.class);
        intent.putExtra("type", actionType);
        context.startActivity(intent);
    }
}
