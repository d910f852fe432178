/*
 * Confirm/cancel prompt built on BaseDialogFragment. Static factories pack title, content, button
 * texts and two flags into the arguments, and initView applies them to the bound views. The
 * confirm action is a static callback: initView copies whatever was last set with
 * setDefineCallback into the instance, and the confirm click calls that copy after dismissing.
 * show() adds the fragment with a state-loss-tolerant commit.
 */
package com.example.android.lib_common.view.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.android.lib_common.R;
import com.example.android.lib_common.R2;
import com.example.android.lib_common.base.BaseDialogFragment;

import java.lang.reflect.Field;
import java.util.Objects;

public class PromptDialog extends BaseDialogFragment {
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_cancel)
    TextView tvCancel;
    @BindView(R2.id.tv_define)
    TextView tvDefine;
    @BindView(R2.id.tv_content)
    TextView tvContent;
    @BindView(R2.id.line)
    View line;

    /**
     * Static: each PromptDialog takes the one set last when its view is made and calls that one.
     * It is cleared when the dialog that took it is destroyed, unless another one was set meanwhile.
     */
    private static DefineCallback defineCallback;
    /**
     * This instance's own copy of the callback, so a later setDefineCallback call does not
     * redirect a prompt that is already open.
     */
    private DefineCallback shownCallback;
    private String title , defineText;
    /**
     * Read from the arguments in initView and applied in onStart. It stays false if there were no
     * arguments.
     */
    private boolean cancelable;

    public static PromptDialog newInstance(String title, String content, String defineText ,String cancelText
            , boolean isCancel, boolean isCancelable){
        PromptDialog dialog=new PromptDialog();
        Bundle bundle=new Bundle();
        bundle.putString("title",title);
        bundle.putString("content",content);
        bundle.putString("define",defineText);
        bundle.putString("cancel",cancelText);
        bundle.putBoolean("isCancel",isCancel);
        bundle.putBoolean("isCancelable",isCancelable);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Passes empty content and isCancel false, so the cancel button shows the given cancelText.
     */
    public static PromptDialog newDefineDialog(String title ,String defineText ,String cancelText){
        return newInstance(title,"",defineText,cancelText,false,true);
    }

    public static PromptDialog newDefineDialogWithCancel(String title ,String content, String defineText ,boolean isCancel){
        return newInstance(title,content,defineText,"取消",isCancel,true);
    }

    public static PromptDialog newContentDialog(String title ,String defineText,boolean isCancel){
        return newInstance(title,"",defineText,"取消",isCancel,true);
    }

    public static PromptDialog newContentDialogCancelable(String title ,String defineText,boolean isCancel,boolean isCancelable){
        return newInstance(title,"",defineText,"取消",isCancel,isCancelable);
    }

    /**
     * Title only, with the button texts "确定" and "取消" and the cancel button visible.
     */
    public static PromptDialog newTitleDialog(String title){
        return newInstance(title,"","确定","取消",false,true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_prompt;
    }

    @Override
    protected void initView(View view,@Nullable Bundle savedInstanceState) {
        // Clears the window background so that only the layout's own drawing shows.
        Objects.requireNonNull(getDialog().getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        shownCallback=defineCallback;
        Bundle bundle=getArguments();
        String content , cancelText;
        boolean isCancel;
        if(bundle!=null){
            title=bundle.getString("title");
            defineText=bundle.getString("define");
            content=bundle.getString("content");
            cancelText=bundle.getString("cancel");
            isCancel=bundle.getBoolean("isCancel");
            cancelable=bundle.getBoolean("isCancelable");
            // Despite its name, a true isCancel hides the cancel button and its divider, leaving
            // only the confirm button.
            if(isCancel){
                line.setVisibility(View.GONE);
                tvCancel.setVisibility(View.GONE);
            }
            // The content view is made visible only for non-empty text; otherwise it keeps the
            // visibility set in the layout.
            if(content !=null&&!TextUtils.isEmpty(content)){
                tvContent.setVisibility(View.VISIBLE);
                tvContent.setText(content);
            }
            // A null argument keeps the text that the layout already holds.
            tvTitle.setText(title!=null?title:tvTitle.getText().toString());
            tvDefine.setText(defineText!=null?defineText:tvDefine.getText().toString());
            tvCancel.setText(cancelText==null?tvCancel.getText().toString():cancelText);
        }
    }

    @Override
    protected void initData() {

    }

    @OnClick({R2.id.tv_cancel, R2.id.tv_define})
    public void onViewClicked(View view) {
        int id=view.getId();
        if(id==R.id.tv_cancel){
            dismiss();
        }else if(id==R.id.tv_define){
            // Dismissal is requested before the callback runs.
            dismiss();
            if(shownCallback!=null){
                shownCallback.onDefine();
            }
        }


    }

    @Override
    public void onStart() {
        super.onStart();
        // Applied on every start, so the value read from the arguments overrides any earlier
        // setCancelable call.
        setCancelable(cancelable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static callback only if it is still the one this dialog took, so a callback
        // set for a newer prompt is kept.
        if(defineCallback==shownCallback){
            defineCallback=null;
        }
        shownCallback=null;
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            // Looks up both fields by name on the direct superclass of the runtime class. If a
            // field is missing, the exception is printed and the dialog is still added below.
            Field dismissed = getClass().getSuperclass().getDeclaredField("mDismissed");
            Field shownByMe = getClass().getSuperclass().getDeclaredField("mShownByMe");

            dismissed.setAccessible(true);
            shownByMe.setAccessible(true);

            dismissed.setBoolean(this, false);
            shownByMe.setBoolean(this, true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        // commitAllowingStateLoss lets the add go through even after the host's state has been
        // saved, at the risk of the dialog not being restored.
        ft.commitAllowingStateLoss();
    }

    public static void setDefineCallback(DefineCallback defineCallback) {
        PromptDialog.defineCallback = defineCallback;
    }

    public interface DefineCallback{
        void onDefine();
    }
}
