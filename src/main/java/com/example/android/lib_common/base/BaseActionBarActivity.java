/*
 * Base activity that turns the support action bar into a back-arrow bar titled from the subclass's
 * getTitleRes string resource. This only happens when the theme supplies an action bar; when
 * getSupportActionBar returns null, nothing is set.
 */
package com.example.android.lib_common.base;

import android.os.Bundle;

import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;

import com.example.android.lib_common.R;

public abstract class BaseActionBarActivity extends BaseActivity {

    protected ActionBar actionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionBar = getSupportActionBar();//获取标题栏

        if (actionBar != null) {

            //指定左边按钮图像，显示出来的就是一个返回键。
            actionBar.setHomeAsUpIndicator(R.mipmap.iv_back);

            //设置ActionBar左侧区域显示返回项
            actionBar.setDisplayHomeAsUpEnabled(true);
            //设置home位置显示的图标
            actionBar.setDisplayShowHomeEnabled(true);

            //设置标题
            actionBar.setTitle(getTitleRes());
        }
    }

    /**
     * Must return a valid string resource id; it is read once, during onCreate.
     */
    protected abstract @StringRes int getTitleRes();
}
