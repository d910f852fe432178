/*
 * Connects JobSurvey1Activity's four views and its come-in click handler, and undoes both in
 * unbind. The come-in view is kept in comeInView, so unbind can still remove its listener after
 * the target's fields have been nulled.
 */
package com.example.module_job.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.module_job.R;

public class JobSurvey1Activity_ViewBinding implements Unbinder {

    private JobSurvey1Activity target;
    /**
     * Kept separately from target.tvComeIn because unbind clears the target fields before it
     * removes this view's listener.
     */
    private View comeInView;

    @UiThread
    public JobSurvey1Activity_ViewBinding(JobSurvey1Activity target) {
        this(target,target.getWindow().getDecorView());
    }
    @UiThread
    public JobSurvey1Activity_ViewBinding(final JobSurvey1Activity target,View source) {
        this.target = target;
        View view;
        target.tvSurveyTitle = Utils.findRequiredViewAsType(source,R.id.tv_survey_title,"field 'tvSurveyTitle'", TextView.class);
        target.rvJobSurvey = Utils.findRequiredViewAsType(source,R.id.rv_job_survey,"field 'rvJobSurvey'", RecyclerView.class);
        // A single lookup serves both the field and the click binding; castView then checks that
        // the view is a TextView.
        view = Utils.findRequiredView(source,R.id.tv_come_in,"field 'tvComeIn' and method 'onViewClicked'");
        target.tvComeIn= Utils.castView(view,R.id.tv_come_in,"field 'tvComeIn'",TextView.class);
        comeInView = view;
        // The debouncing listener filters rapid repeat taps, so onViewClicked does not run twice
        // for a quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override public void doClick(View p0){
                target.onViewClicked(p0);
            }
        });

        target.tvSurveyChoose=Utils.findRequiredViewAsType(source,R.id.tv_survey_choose,"field 'tvSurveyChoose'", TextView.class);
    }


    @Override
    @CallSuper
    public void unbind(){
        JobSurvey1Activity target=this.target;
        if(target==null){
            throw new IllegalStateException("Bindings already cleared.");
        }else{
            this.target=null;
            target.tvSurveyTitle=null;
            target.rvJobSurvey=null;
            target.tvComeIn=null;
            target.tvSurveyChoose=null;

            // Removing the listener drops the anonymous listener's reference to the activity
            // captured above.
            comeInView.setOnClickListener(null);
            comeInView=null;
        }
    }
}
