/*
 * Handles work images on the work_images path for the job report contract. It issues a filtered
 * GET of the list, a POST with a raw string body, and a DELETE of one image by id. Every reply is
 * a ResumeOrder passed through unchanged, and each failure reaches onError with its original code
 * and message. No field is shared, so the three calls are independent of each other.
 */
package com.example.module_job.remote;

import com.example.android.lib_common.model.ResumeOrder;
import com.example.module_job.contract.JobReportContract;
import com.huiteng.netexpand.HttpManager;
import com.example.android.lib_common.base.BaseModel;
import com.huiteng.netexpand.callback.RequestCallback;
import com.huiteng.netexpand.request.DeleteRequest;
import com.huiteng.netexpand.request.GetRequest;
import com.huiteng.netexpand.request.PostRequest;

import java.util.Map;

public class WorkImageRepo extends BaseModel implements JobReportContract.Model {

    @Override
    public void loadReportList(Map<String, String> map, final RequestCallback<ResumeOrder> callback) {
        // Filters go through params(); the map's keys and values are strings only.
        HttpManager.request(new GetRequest("/api/auntinfo/v1/work_images/"))
                .params(map)
                .execute(new RequestCallback<ResumeOrder>() {
                    @Override
                    public void onSuccess(ResumeOrder resumeOrderResponse) {
                        callback.onSuccess(resumeOrderResponse);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        callback.onError(code, msg);
                    }
                });
    }

    @Override
    public void loadReportByJobId(String resumeId, final RequestCallback<ResumeOrder> callback) {
        // resumeId is the entire POST body, sent as given without JSON wrapping.
        HttpManager.request(new PostRequest("/api/auntinfo/v1/work_images/").body(resumeId))
                .execute(new RequestCallback<ResumeOrder>() {
                    @Override
                    public void onSuccess(ResumeOrder integralResponse) {
                        callback.onSuccess(integralResponse);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        callback.onError(code, msg);
                    }
                });
    }

    @Override
    public void submitReport(String workimageId, final RequestCallback<ResumeOrder> callback) {
        // submitReport removes an image: workimageId "9" builds "/api/auntinfo/v1/work_images/9/".
        // An id containing a slash would add segments and change the route.
        HttpManager.request(new DeleteRequest("/api/auntinfo/v1/work_images/" + workimageId + "/"))
                .execute(new RequestCallback<ResumeOrder>() {
                    @Override
                    public void onSuccess(ResumeOrder integralResponse) {
                        callback.onSuccess(integralResponse);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        callback.onError(code, msg);
                    }
                });
    }
}
