/*
 * Shows the withdrawal settings menu with two rows. One row opens UpdatePwdActivity to change the
 * withdrawal password, and the other opens VerPwdIdCardActivity to recover it. One handler serves
 * both rows through OnClick, bound with R2 ids.
 */
package com.example.module_mine.view.activity.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.android.lib_common.base.BaseActivity;
import com.example.module_mine.R;
import com.example.module_mine.R2;

public class SetWithDrawActivity extends BaseActivity {
    @BindView(R2.id.ll_update_pwd)
    LinearLayout llUpdatePwd;
    @BindView(R2.id.ll_find_pwd)
    LinearLayout llFindPwd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_with_draw;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitleText("提现设置");
        titleLine.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initView() {

    }

    @OnClick({R2.id.ll_update_pwd, R2.id.ll_find_pwd})
    public void onViewClicked(View view) {
        int id = view.getId();
        // The ids are compared with if/else rather than switch, because R ids in a library module
        // are not compile-time constants.
        if (id == R.id.ll_update_pwd) {
            //修改提现密码
            openActivity(UpdatePwdActivity.class);
        } else if (id == R.id.ll_find_pwd) {
            //找回提现密码
            openActivity(VerPwdIdCardActivity.class);
        }
    }
}
