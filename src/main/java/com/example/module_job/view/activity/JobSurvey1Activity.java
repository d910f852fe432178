/*
 * Second survey page: it shows one question's choices in a two-column grid, collects the selected
 * certificate ids and submits them together with the work type and experience id passed in the
 * intent. SurveyPresenter wires the grid and reports each tap through showSurveyPage, which
 * toggles ids in certificateIds. The come-in button sends requestSurvey, and showSurveyData opens
 * the main screen with the returned model and page. Launch it through start, because initView
 * reads the question item from the extras without a null check.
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
import com.example.android.lib_common.utils.ToastUtils;
import com.example.module_job.R;
import com.example.module_job.R2;
import com.example.module_job.contract.JobSurveyContract;
import com.example.module_job.presenter.SurveyPresenter;
import com.example.module_job.view.adapter.JobSurveyAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class JobSurvey1Activity extends BaseActivity<JobSurveyContract.View2, SurveyPresenter> implements
    JobSurveyContract.View2 {

    @BindView(R2.id.tv_survey_title)
    TextView tvSurveyTitle;
    @BindView(R2.id.rv_job_survey)
    RecyclerView rvJobSurvey;
    @BindView(R2.id.tv_come_in)
    TextView tvComeIn;
    @BindView(R2.id.tv_survey_choose) TextView tvSurveyChoose;

    /**
     * workType and yearId come from intent extras and default to 999 when absent.
     */
    private int workType;
    private int yearId;
    private QuestionItem dataBean;
    /**
     * The current selection, toggled by showSurveyPage and sent as the certificate_id list.
     */
    private List<Integer> certificateIds = new ArrayList<>();

    @Override
    protected SurveyPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_job_survey;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        titleLine.setVisibility(View.GONE);
        titleView.setVisibility(View.GONE);
        rvJobSurvey.setLayoutManager(new GridLayoutManager(context, 2));
        tvComeIn.setVisibility(View.VISIBLE);
    }

    @OnClick({R2.id.tv_come_in}) public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_come_in) {
            // With nothing selected, only a toast is shown and no request is sent.
            if (certificateIds.size() == 0) {
                ToastUtils.show(context, "请选择一项");
            } else {
                HashMap<String, Object> params = new HashMap<>();
                // aunt_id is sent as the constant 4 in every submission.
                params.put("aunt_id", 4);
                params.put("experience_id", yearId);
                params.put("work_type_id", workType);
                params.put("certificate_id", certificateIds);
                presenter.requestSurvey(params);
            }
        }
    }

    @Override
    protected void initView() {
        workType = getIntent().getIntExtra("workID", 999);
        yearId = getIntent().getIntExtra("yearID", 999);
        dataBean = (QuestionItem) getIntent().getSerializableExtra("dataListBean");
        tvSurveyTitle.setText(dataBean.getTitle());
        // A choices value of 1 shows the tv_survey_choose label. The same value is passed to the
        // presenter, which sets up the grid.
        if (dataBean.getChoices() == 1) {
            tvSurveyChoose.setVisibility(View.VISIBLE);
        } else {
            tvSurveyChoose.setVisibility(View.GONE);
        }
        JobSurveyAdapter adapter =
            new JobSurveyAdapter(R.layout.item_job_survey, dataBean.getContentList());
        rvJobSurvey.setAdapter(adapter);
        presenter.setupSurveyList(rvJobSurvey, adapter, dataBean.getTitle(),
            dataBean.getContentList(), dataBean.getChoices(), context);
    }

    /**
     * The question goes into a Bundle as a Serializable, and the two ints go in as separate extras
     * under the keys that initView reads.
     */
    public static void start(Context context, int work_type, QuestionItem dataListBean,
        int yearID) {
        Intent intent = new Intent(context, JobSurvey1Activity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("dataListBean", dataListBean);
        intent.putExtra("workID", work_type);
        intent.putExtra("yearID", yearID);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * This toggles the tapped id, and 0 cannot be combined with other ids. Trace: [2], tap 5 gives
     * [2,5]; tap 2 removes it and returns, giving [5]; tap 0 adds it and then clears to [0]; from
     * [0], tap 3 gives [0,3], which is cleared to [3].
     */
    @Override
    public void showSurveyPage(int certificateId) {
        if (certificateIds.contains(certificateId)) {
            for (int i = 0; i < certificateIds.size(); i++) {
                if (certificateId == certificateIds.get(i)) {
                    // remove(i) takes an int, so it removes by index, which is the intended
                    // position found by the loop.
                    certificateIds.remove(i);
                    // Returning here skips the exclusivity check below, so a deselect never clears
                    // other ids.
                    return;
                }
            }
        } else {
            certificateIds.add(certificateId);
        }
        // Either 0 was just picked, or 0 was selected before and another id was added. In both
        // cases only the newly tapped id stays.
        if (certificateId == 0 || certificateIds.contains(0)) {
            certificateIds.clear();
            certificateIds.add(certificateId);
        }
    }

    @Override
    public void showSurveyData(ResumeOrder resumeOrder) {
        ARouter.getInstance()
            .build("/main/MainActivity")
            .withInt("model", resumeOrder.getModel())
            .withInt("page", resumeOrder.getPage())
            .navigation(context, new NavCallback() {
                @Override
                public void onArrival(Postcard postcard) {
                    // The page finishes only once navigation has arrived, so it stays open if the
                    // main screen cannot be reached.
                    finish();
                }
            });
    }

    @Override
    public void showSubmitResult(ResumeOrder submitSurveyData) {

    }

    protected SurveyPresenter newPresenter() {
        return new SurveyPresenter();
    }
}
