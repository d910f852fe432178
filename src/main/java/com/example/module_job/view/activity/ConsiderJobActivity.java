/*
 * One page of a step-by-step survey. Each instance shows the question at index in the shared
 * dataList and passes the previous page's answer along as chooseId. When a choice arrives through
 * showSurveyPage, the page starts a new instance for the next index, or, on the last page, keeps
 * the choice as likeBabyId. The come-in view on the last page submits three answer ids through
 * SurveyPresenter. showSubmitResult then routes to the main screen with ARouter. The age answer
 * goes through the "sp_user" preferences because each page is a separate activity instance.
 */
package com.example.module_job.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.android.lib_common.base.BaseActivity;
import com.example.android.lib_common.model.QuestionItem;
import com.example.android.lib_common.model.ResumeOrder;
import com.example.android.lib_common.utils.PreferenceHelper;
import com.example.android.lib_common.utils.ToastUtils;
import com.example.module_job.R;
import com.example.module_job.R2;
import com.example.module_job.contract.JobSurveyContract;
import com.example.module_job.presenter.SurveyPresenter;
import com.example.module_job.view.adapter.JobSurveyAdapter;
import com.huiteng.netexpand.base.BasePresenter;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class ConsiderJobActivity extends BaseActivity implements JobSurveyContract.View2 {


    @BindView(R2.id.tv_survey_title) TextView tvSurveyTitle;
    @BindView(R2.id.rv_job_survey) RecyclerView rvJobSurvey;
    @BindView(R2.id.tv_come_in) TextView tvComeIn;
    @BindView(R2.id.tv_survey_choose) TextView tvSurveyChoose;
    private List<QuestionItem> dataList;
    private int index;
    /**
     * Each of these holds the answer from an earlier page, received as chooseId. Only the field
     * matching this page's index is set.
     */
    private int acceptHomeId;
    private int ageIntervalId;
    // 999 means nothing chosen yet
    private int likeBabyId = 999;


    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void initView() {
        // The whole question list is passed to every page. It must hold at least index + 1 items,
        // or dataList.get(index) throws.
        dataList = (List<QuestionItem>) getIntent().getSerializableExtra("dataListBean");
        index = getIntent().getIntExtra("index", 0);
        // The answer picked on the previous page, or 999 when the extra is absent.
        int chooseId = getIntent().getIntExtra("chooseId", 999);
        // With three questions: page 1 receives page 0's answer as the age interval, page 2
        // receives page 1's answer as acceptHomeId, and page 2's own choice later becomes
        // likeBabyId.
        if (index == 1){
            ageIntervalId = chooseId;
            PreferenceHelper preferenceHelper = new PreferenceHelper(context,"sp_user");
            // Stored in preferences because ageIntervalId exists only in the page-1 instance. The
            // submit on the last page reads it back from there.
            preferenceHelper.putInt("age_interval_id",chooseId);
        }else if (index == 2){//能否住家
            acceptHomeId = chooseId;
        }else {
            // Any other index, including 0, stores chooseId as likeBabyId.
            likeBabyId = chooseId;
        }

        QuestionItem data = dataList.get(index);
        tvSurveyTitle.setText(data.getTitle());
        // The tvSurveyChoose label appears only when the question's getChoices() is exactly 1.
        if (data.getChoices() == 1) {
            tvSurveyChoose.setVisibility(View.VISIBLE);
        }else {
            tvSurveyChoose.setVisibility(View.GONE);
        }
        
        // Only the last question shows the submit view.
        if ((index + 1) == dataList.size()){
            tvComeIn.setVisibility(View.VISIBLE);
        }
        // The adapter wraps this question's options. The presenter's setup call then attaches the
        // click handling, which reports back through showSurveyPage.
        JobSurveyAdapter adapter = new JobSurveyAdapter(R.layout.item_job_survey,data.getContentList());
        rvJobSurvey.setAdapter(adapter);
        ((SurveyPresenter) presenter).setupSurveyList(
                rvJobSurvey,adapter,data.getTitle(),data.getContentList(),data.getChoices(), context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_job_survey;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        titleLine.setVisibility(View.GONE);
        titleView.setVisibility(View.GONE);
        rvJobSurvey.setLayoutManager(new GridLayoutManager(context,2));
    }

    public static void start(Context context, int index, int chooseId, List<QuestionItem> dataList) {
        Intent intent = new Intent(context, ConsiderJobActivity.class);
        Bundle bundle = new Bundle();
        // The list travels as a Serializable extra, so it must be serializable at runtime.
        bundle.putSerializable("dataListBean", (Serializable) dataList);
        bundle.putInt("index",index);
        bundle.putInt("chooseId",chooseId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    protected SurveyPresenter newPresenter() {
        return new SurveyPresenter();
    }

    @Override
    public void showSurveyData(ResumeOrder data) {

    }

    @OnClick(R2.id.tv_come_in)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_come_in){
            // 999 means the last page has no choice recorded yet, so submit is refused with a
            // toast.
            if (likeBabyId == 999){
                ToastUtils.show(context, "请选择一项");
                return;
            }
            PreferenceHelper preferenceHelper = new PreferenceHelper(context,"sp_user");
            // Reads the age id saved by the page at index 1.
            int ageId = preferenceHelper.getInt("age_interval_id");
            HashMap<String,Object> params = new HashMap<>();
            params.put("age_interval_id",ageId);
            params.put("accept_home_id",acceptHomeId);
            params.put("like_baby_id",likeBabyId);
            ((SurveyPresenter) presenter).requestSubmitSurvey(params);
        }
    }

    @Override
    public void showSurveyPage(int chooseId) {
        // Example with three questions: at index 1, 3 > 2, so page 2 starts with this choice. At
        // index 2 neither branch starts a page, and the second check stores the choice as
        // likeBabyId.
        if (dataList.size() > index + 1){
            start(context,index + 1,chooseId,dataList);
        }
        if ((index + 1) == dataList.size()){
            likeBabyId = chooseId;
        }
    }

    @Override
    public void showSubmitResult(ResumeOrder data) {
        // The model and page from the submit response are passed to the main route. This page
        // finishes only in onArrival, after navigation succeeds.
        ARouter.getInstance()
                .build("/main/MainActivity")
                .withInt("model",data.getModel())
                .withInt("page",data.getPage())
                .navigation(context, new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {
                        finish();
                    }
                });
    }
}
