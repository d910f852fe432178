/*
 * Shows a dialog fragment anchored to the bottom edge of the window, spanning its full width and
 * wrapping its content's height, with the BottomDialogStyle animation. The layout comes from
 * getLayoutId, and newInstance stores the given gender in the arguments under the key "gender".
 */
package com.example.android.lib_common.view.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.example.android.lib_common.R;
import com.example.android.lib_common.base.BaseDialogFragment;

/**
 * 选择对话框实例
 */
public class BottomGenderDialog extends BaseDialogFragment {

    public static BottomGenderDialog newInstance(int gender) {
        BottomGenderDialog dialog = new BottomGenderDialog();
        Bundle arguments = new Bundle();
        arguments.putInt("gender", gender);
        dialog.setArguments(arguments);
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_test;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onStart() {
        super.onStart();
        //配置dialog宽高及动画
        window.setGravity(Gravity.BOTTOM);
        // These settings run in onStart after super.onStart(), so the gravity, animation and size
        // are applied again on every start of the dialog.
        window.setWindowAnimations(R.style.BottomDialogStyle);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
