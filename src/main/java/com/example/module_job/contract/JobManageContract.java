/*
 * Declares the job management MVP contract with five operations: by job id, by date and job id,
 * list from a parameter map, detail, and status. Each has a presenter request, a model load that
 * reports a ResumeOrder through a callback, and a view method taking a ResumeOrder.
 */
package com.example.module_job.contract;

import com.example.android.lib_common.model.ResumeOrder;
import com.huiteng.netexpand.base.IModel;
import com.huiteng.netexpand.base.IPresenter;
import com.huiteng.netexpand.base.IView;
import com.huiteng.netexpand.callback.RequestCallback;

import java.util.Map;

public class JobManageContract {
    public interface View2 extends IView {
        void showJobByJobId(ResumeOrder order);
        void showJobByDate(ResumeOrder order);
        void showJobList(ResumeOrder order);
        void showJobDetail(ResumeOrder order);
        void showJobStatus(ResumeOrder order);
    }

    public interface Presenter extends IPresenter {
        void requestJobList(Map<String, String> params);
        void requestJobByJobId(String jobId);
        /**
         * Date precedes job id, as in loadJobByDate; both are strings, so swapped arguments
         * compile.
         */
        void requestJobByDate(String date, String jobId);
        void requestJobDetail(String jobId);
        void requestJobStatus(String jobId);
    }

    public interface Model extends IModel {
        void loadJobByJobId(String jobId,RequestCallback<ResumeOrder> callback);
        void loadJobByDate(String date,String jobId,RequestCallback<ResumeOrder> callback);
        void loadJobList(Map<String, String> params,RequestCallback<ResumeOrder> callback);
        void loadJobDetail(String jobId,RequestCallback<ResumeOrder> callback);
        void loadJobStatus(String jobId,RequestCallback<ResumeOrder> callback);
    }
}
