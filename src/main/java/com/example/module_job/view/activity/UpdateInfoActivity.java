/*
 * Lets the user edit one resume field and saves it through an ApplicationPresenter: the name when
 * the intent's type extra is 0, and the native place otherwise. Typing switches the save view
 * between enabled and dimmed. A save click puts the text into a one-entry map and calls the
 * presenter. Either presenter callback returns the text and type to the caller with RESULT_OK and
 * then finishes.
 */
package com.example.module_job.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.android.lib_common.base.BaseActivity;
import com.example.android.lib_common.model.ResumeOrder;
import com.example.module_job.R;
import com.example.module_job.R2;
import com.example.module_job.contract.JobResumeContract;
import com.example.module_job.presenter.ApplicationPresenter;
import com.huiteng.netexpand.base.BasePresenter;

import java.util.HashMap;

public class UpdateInfoActivity extends BaseActivity implements JobResumeContract.View2{
    @BindView(R2.id.et_info)
    EditText etInfo;
    @BindView(R2.id.tv_save_info)
    TextView tvSaveInfo;

    private int infoType;
    private String infoText;

    @Override
    protected BasePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_info;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Defaults to -1 when the caller passes no type; -1 and every value other than 0 get the
        // native-place title and hint.
        infoType = getIntent().getIntExtra("type",-1);
        if (infoType == 0){
            titleView.setText("我的姓名");
            etInfo.setHint("请填写您的姓名");
        }else {
            titleView.setText("我的籍贯");
            etInfo.setHint("请填写您的籍贯");
        }
        // Save starts unclickable; the text watcher set up in initView enables it once the field
        // holds text.
        tvSaveInfo.setClickable(false);

    }

    @Override
    protected void initView() {
        etInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text, even a single space, enables save at full opacity; clearing
                // the field dims it to 0.4 and disables it.
                if (!TextUtils.isEmpty(s.toString())){
                    tvSaveInfo.setAlpha(1);
                    tvSaveInfo.setClickable(true);
                }else {
                    tvSaveInfo.setAlpha((float) 0.4);
                    tvSaveInfo.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick(R2.id.tv_save_info)
    public void onViewClicked(View view) {
        HashMap<String, String> params = new HashMap<>();
        // Stored in a field because both presenter callbacks read it later to build the result
        // intent.
        infoText = etInfo.getText().toString();
        // Type 0 sends actual_name through requestResume and type 1 sends birthplace through
        // requestSaveResume; any other type sends nothing.
        if (infoType == 0){
            params.put("actual_name",infoText);
            ((ApplicationPresenter)presenter).requestResume(params);
        }else if (infoType == 1){
            params.put("birthplace",infoText);
            ((ApplicationPresenter)presenter).requestSaveResume(params);
        }
    }

    protected ApplicationPresenter buildPresenter(){
        return new ApplicationPresenter();
    }

    @Override
    public void showResume(ResumeOrder item) {
        Intent intent = new Intent();
        // Puts the saved text and its type into the result, so basicType tells which of the two
        // fields the text belongs to.
        intent.putExtra("basicInfo",infoText);
        intent.putExtra("basicType",infoType);
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public void showSaveResult(ResumeOrder item) {
        Intent intent = new Intent();
        // Same result as showResume; the two callbacks differ only in which presenter request led
        // here.
        intent.putExtra("basicInfo",infoText);
        intent.putExtra("basicType",infoType);
        setResult(RESULT_OK,intent);
        finish();
    }
}
