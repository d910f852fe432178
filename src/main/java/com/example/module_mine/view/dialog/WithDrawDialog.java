/*
 * Shows a withdrawal amount and a six-character input; once six characters are typed, the dialog
 * closes and hands the text to a static InputCompleteCallback. The amount arrives through
 * newInstance arguments and is shown in initView, while initData attaches the text watcher to
 * etWithDraw. onStart sizes the window, and onDestroy clears the static callback, so a callback
 * must be registered again for each new dialog.
 */
package com.example.module_mine.view.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.android.lib_common.base.BaseDialogFragment;
import com.example.module_mine.R;
import com.example.module_mine.R2;
import com.kenny.separatededittext.SeparatedEditText;

import java.util.Objects;

/**
 * @describe 取现弹框
 */

public class WithDrawDialog extends BaseDialogFragment {

    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.iv_close)
    ImageView ivClose;
    @BindView(R2.id.tv_money)
    TextView tvMoney;
    @BindView(R2.id.et_with_draw)
    SeparatedEditText etWithDraw;

    private String money;
    //确认验证码回调接口
    private static WithDrawDialog.InputCompleteCallback callback;

    public static WithDrawDialog newInstance(String money) {
        WithDrawDialog fragment = new WithDrawDialog();
        Bundle bundle = new Bundle();
        bundle.putString("money", money);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Runs after views are bound, since it uses etWithDraw.
     */
    @Override
    protected void initData() {
        //输入框输入完成后回调
        etWithDraw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on the change that brings the text to exactly 6 characters, for example
                // typing the sixth digit of "123456"; shorter input does nothing. The dialog is
                // dismissed first, then the callback receives the full text.
                if (s.length() == 6) {
                    dismiss();
                    if (callback != null) {
                        callback.onComplete(s.toString());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_with_draw;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        //保证dialog背景透明
        Objects.requireNonNull(getDialog().getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //绑定参数值
        Bundle bundle = getArguments();
        if (bundle != null) {
            money = bundle.getString("money");
            // A null money value keeps the text already set in the layout.
            tvMoney.setText(money != null ? money : tvMoney.getText().toString());
        }
    }

    @OnClick(R2.id.iv_close)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_close) {
            dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Width -1 is MATCH_PARENT; height is the inherited windowMetrics[1] halved with integer
        // division, e.g. 1921 gives 960.
        window.setLayout(-1, windowMetrics[1] / 2); //dialog宽度铺满，高度为一半
    }


    @Override
    public void onDestroy() {
        // Cleared before super, so a callback set for this dialog is not carried over to the next
        // instance.
        callback = null;
        super.onDestroy();
    }

    public interface InputCompleteCallback {
        void onComplete(String code);
    }

    /**
     * Shared by all instances; call this before showing the dialog, because onDestroy resets it to
     * null.
     */
    public static void setCallback(WithDrawDialog.InputCompleteCallback mCallback) {
        callback = mCallback;
    }
}
