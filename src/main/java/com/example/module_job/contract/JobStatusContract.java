/*
 * Declares the job status MVP contract with two result types. Loading status reports a ServeOrder,
 * the type showJobStatus takes, and updating status reports a ResumeOrder, the type
 * showUpdateResult takes. Every presenter request and model call takes a string parameter map.
 */
package com.example.module_job.contract;

import com.example.android.lib_common.model.ResumeOrder;
import com.example.android.lib_common.model.ServeOrder;
import com.huiteng.netexpand.base.IModel;
import com.huiteng.netexpand.base.IPresenter;
import com.huiteng.netexpand.base.IView;
import com.huiteng.netexpand.callback.RequestCallback;

import java.util.Map;

public class JobStatusContract {
    public interface View2 extends IView {
        void showJobStatus(ServeOrder order);
        void showUpdateResult(ResumeOrder order);
    }

    public interface Presenter extends IPresenter {
        void requestJobStatus(Map<String, String> params);
        void requestUpdateStatus(Map<String, String> params);
    }

    public interface Model extends IModel {
        void loadJobStatus(Map<String, String> params,RequestCallback<ServeOrder> callback);
        void updateJobStatus(Map<String, String> params,RequestCallback<ResumeOrder> callback);
    }
}
