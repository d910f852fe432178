/*
 * Screen for writing a course evaluation, with a rating bar, a text box with a live length
 * counter, and a submit button. initData registers the activity itself as the text box's
 * TextWatcher. Every edit then runs onTextChanged, which enables the button only while the text is
 * non-empty and refreshes the counter. Submitting shows the chosen rating in a toast and closes
 * the screen.
 */
package com.example.module_study.view.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.android.lib_common.base.BaseActivity;
import com.example.android.lib_common.utils.ToastUtils;
import com.example.module_study.R;
import com.example.module_study.R2;
import com.willy.ratingbar.BaseRatingBar;

@Route(path = "/study/DoEvaluationActivity")
public class DoEvaluationActivity extends BaseActivity  implements TextWatcher {
    @BindView(R2.id.bt_submit)
    Button btSubmit;
    @BindView(R2.id.ratingBar)
    BaseRatingBar ratingBar;
    @BindView(R2.id.et_evaluation)
    AppCompatEditText etEvaluation;
    @BindView(R2.id.tv_et_length)
    TextView tvEtLength;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_do_evaluation;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitleText("课程评价");
        titleLine.setVisibility(View.VISIBLE);

        // Registration happens after ButterKnife has set etEvaluation. Until the first edit, the
        // button keeps whatever state the layout gives it.
        etEvaluation.addTextChangedListener(this);
    }

    @Override
    protected void initView() {

    }

    @OnClick(R2.id.bt_submit)
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.bt_submit) {
            // The rating is a float, so a 3.5 rating produces the toast text 评价3.5星.
            float rating = ratingBar.getRating();
            ToastUtils.show(context, "评价"+rating+"星");
            finish();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Dimming to 0.4 alpha and disabling go together, so an emptied box both looks inactive
        // and blocks submit.
        if (charSequence.length() == 0) {
            btSubmit.setAlpha(0.4f);
            btSubmit.setEnabled(false);
        } else {
            btSubmit.setAlpha(1f);
            btSubmit.setEnabled(true);
        }

        int length = charSequence.length();
        // For example, 12 characters display as "12/100"; the 100 appears only as text in this
        // method.
        String text = length + "/100";
        tvEtLength.setText(text);
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
