/*
 * Connects JobSurveyActivity's four views to its fields by id and clears them in unbind. No click
 * handler is bound here, because JobSurveyActivity declares no @OnClick method.
 */
package com.example.module_job.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.module_job.R;

public class JobSurveyActivity_ViewBinding implements Unbinder {

    private JobSurveyActivity target;

    @UiThread
    public JobSurveyActivity_ViewBinding(JobSurveyActivity target) {
        // The decor view is the search root, so any view in the activity's window can be found.
        this(target,target.getWindow().getDecorView());
    }
    @UiThread
    public JobSurveyActivity_ViewBinding(JobSurveyActivity target,View source) {
        this.target = target;
        target.tvSurveyTitle = Utils.findRequiredViewAsType(source,R.id.tv_survey_title,"field 'tvSurveyTitle'", TextView.class);
        target.rvJobSurvey = Utils.findRequiredViewAsType(source,R.id.rv_job_survey,"field 'rvJobSurvey'", RecyclerView.class);
        target.tvComeIn = Utils.findRequiredViewAsType(source,R.id.tv_come_in,"field 'tvComeIn'", TextView.class);
        target.tvSurveyChoose=Utils.findRequiredViewAsType(source,R.id.tv_survey_choose,"field 'tvSurveyChoose'", TextView.class);
    }


    @Override
    @CallSuper
    public void unbind(){
        // A second unbind finds target null and throws, because the first call has already cleared
        // the bindings.
        JobSurveyActivity target=this.target;
        if(target==null){
            throw new IllegalStateException("Bindings already cleared.");
        }else{
            this.target=null;
            target.tvSurveyTitle=null;
            target.rvJobSurvey=null;
            target.tvComeIn=null;
            target.tvSurveyChoose=null;
        }
    }
}
