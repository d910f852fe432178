/*
 * Declares the job detail MVP contract. Detail can be requested either by a single job id string
 * or by a parameter map, and both model calls report a ResumeOrder through a callback.
 */
package com.example.module_job.contract;

import com.example.android.lib_common.model.ResumeOrder;
import com.huiteng.netexpand.base.IModel;
import com.huiteng.netexpand.base.IPresenter;
import com.huiteng.netexpand.base.IView;
import com.huiteng.netexpand.callback.RequestCallback;

import java.util.Map;

public class JobDetailContract {
    public interface View2 extends IView {
        /**
         * showApplyResult also takes a ResumeOrder, the same type both detail loads report.
         */
        void showJobDetail(ResumeOrder order);
        void showApplyResult(ResumeOrder order);
    }

    public interface Presenter extends IPresenter {
        void requestJobDetailById(String jobId);
        void requestJobDetail(Map<String, String> params);
    }

    public interface Model extends IModel {
        void loadJobDetailById(String jobId,RequestCallback<ResumeOrder> callback);
        void loadJobDetail(Map<String, String> params,RequestCallback<ResumeOrder> callback);
    }
}
