/*
 * Queries employment data from two ordercenter endpoints for the job status contract. Both send
 * GET requests carrying the caller's map as parameters. loadJobStatus reads employmentdetails and
 * returns a ServeOrder, while updateJobStatus calls employment and returns a ResumeOrder, so the
 * two need differently typed callbacks.
 */
package com.example.module_job.remote;

import com.example.android.lib_common.base.BaseModel;
import com.example.android.lib_common.model.ResumeOrder;
import com.example.android.lib_common.model.ServeOrder;
import com.example.module_job.contract.JobStatusContract;
import com.huiteng.netexpand.HttpManager;
import com.huiteng.netexpand.callback.RequestCallback;
import com.huiteng.netexpand.request.GetRequest;

import java.util.Map;

public class EmploymentRepo extends BaseModel implements JobStatusContract.Model {

    @Override
    public void loadJobStatus(Map<String, String> map, final RequestCallback<ServeOrder> callback) {
        // Only the path and the result type separate this call from updateJobStatus.
        HttpManager.request(new GetRequest("/api/ordercenter/v1/employmentdetails/"))
                .params(map)
                .execute(new RequestCallback<ServeOrder>() {
                    @Override
                    public void onSuccess(ServeOrder payStatusResponse) {
                        callback.onSuccess(payStatusResponse);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        callback.onError(code, msg);
                    }
                });
    }

    @Override
    public void updateJobStatus(Map<String, String> map, final RequestCallback<ResumeOrder> callback) {
        // updateJobStatus still issues a GET with no body, so all the data it sends must fit in
        // the string map. Errors pass through as the HTTP layer reports them.
        HttpManager.request(new GetRequest("/api/ordercenter/v1/employment/"))
                .params(map)
                .execute(new RequestCallback<ResumeOrder>() {
                    @Override
                    public void onSuccess(ResumeOrder baseResponse) {
                        callback.onSuccess(baseResponse);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        callback.onError(code, msg);
                    }
                });
    }
}
