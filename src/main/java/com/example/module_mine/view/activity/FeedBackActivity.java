/*
 * Feedback screen. ButterKnife binds the input, the length counter and the submit button. initView
 * attaches a text watcher that enables submit only while the input is non-empty and shows the
 * running length out of 200. Tapping submit closes the activity.
 */
package com.example.module_mine.view.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.android.lib_common.base.BaseActivity;
import com.example.module_mine.R;
import com.example.module_mine.R2;

/**
 * @explain:意见反馈
 */
public class FeedBackActivity extends BaseActivity{
    @BindView(R2.id.et_feed_back)
    EditText etFeedBack;
    @BindView(R2.id.tv_et_length)
    TextView tvEtLength;
    @BindView(R2.id.bt_submit)
    Button btSubmit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitleText("意见反馈");
    }

    @Override
    protected void initView() {
        //监听输入框
        etFeedBack.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                //输入为空时，提交不可用
                if (charSequence.length() == 0) {
                    // 40% opacity is the visual cue that the button is disabled; it returns to 1
                    // as soon as text is entered.
                    btSubmit.setAlpha((float) 0.4);
                    btSubmit.setEnabled(false);
                } else {
                    btSubmit.setAlpha(1);
                    btSubmit.setEnabled(true);
                }
                //显示当前输入字长度
                int len=charSequence.length();
                tvEtLength.setText(len+"/200");
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * 监听点击事件
     * @param view
     */
    @OnClick(R2.id.bt_submit)
    public void onViewClicked(View view) {
        // Submitting just finishes the activity; the entered text is not read here.
        if (view.getId()==R.id.bt_submit){
            finish();
        }
    }
}
