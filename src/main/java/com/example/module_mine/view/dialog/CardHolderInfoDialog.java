/*
 * Shows a dialog with a cardholder's name and ID card number, passed in as arguments, plus a fixed
 * notice text. newInstance stores both strings in the argument bundle, and initView reads them
 * back into the text views. Tapping tv_define fires the static DismissCallback registered through
 * setCallback and then closes the dialog.
 */
package com.example.module_mine.view.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.android.lib_common.base.BaseDialogFragment;
import com.example.module_mine.R;
import com.example.module_mine.R2;

import java.util.Objects;

/**
 * @describe 持卡人信息弹框
 */

public class CardHolderInfoDialog extends BaseDialogFragment {

    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_name)
    TextView tvName;
    @BindView(R2.id.tv_id_card)
    TextView tvIdCard;
    @BindView(R2.id.tv_content)
    TextView tvContent;
    @BindView(R2.id.tv_define)
    TextView tvDefine;

    /**
     * Static, so one callback serves every instance. It must be set before the confirm tap, and
     * nothing in this class clears it after the dialog closes.
     */
    private static CardHolderInfoDialog.DismissCallback callback;

    private String name, idCard;

    /**
     * Values travel in the arguments bundle under the keys "name" and "idCard", and initView reads
     * them back with the same keys.
     */
    public static CardHolderInfoDialog newInstance(String name, String idCard) {
        CardHolderInfoDialog fragment = new CardHolderInfoDialog();
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        bundle.putString("idCard", idCard);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_card_holder;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        //保证dialog背景透明
        Objects.requireNonNull(getDialog().getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //绑定参数值
        Bundle bundle = getArguments();
        // With no arguments, the text views keep whatever the layout defines.
        if (bundle != null) {
            name = bundle.getString("name");
            idCard = bundle.getString("idCard");
            tvName.setText(name);
            tvIdCard.setText(idCard);
            tvContent.setText("请绑定本人银行卡，如**明不是您本人，请删除已绑定的银行卡信息重新认证。");
        }
    }

    @OnClick(R2.id.tv_define)
    public void onViewClicked(View view) {
        // The callback runs first and then the dialog closes; with no callback registered, the tap
        // only closes it.
        if (view.getId() == R.id.tv_define) {
            if (callback != null) {
                callback.onConfirm();
            }
            dismiss();
        }
    }

    public interface DismissCallback {
        void onConfirm();
    }

    /**
     * Replaces any earlier callback, including one registered for a different instance.
     */
    public static void setCallback(CardHolderInfoDialog.DismissCallback mCallback) {
        callback = mCallback;
    }
}
