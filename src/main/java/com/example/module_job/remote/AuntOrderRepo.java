/*
 * Calls three ordercenter endpoints for the job apply contract: auntstart, auntend and auntserver.
 * All three use GET with the caller's map as parameters and return a ResumeOrder. No call here
 * depends on another, so any sequencing between start, end and check is left to the caller and the
 * server.
 */
package com.example.module_job.remote;

import com.example.android.lib_common.base.BaseModel;
import com.example.android.lib_common.model.ResumeOrder;
import com.example.module_job.contract.JobApplyContract;
import com.huiteng.netexpand.HttpManager;
import com.huiteng.netexpand.callback.RequestCallback;
import com.huiteng.netexpand.request.GetRequest;

import java.util.Map;

public class AuntOrderRepo extends BaseModel implements JobApplyContract.Model {

    @Override
    public void applyJob(Map<String, String> map, final RequestCallback<ResumeOrder> callback) {
        // applyJob calls auntstart. The error code and message come back unchanged for the caller
        // to interpret.
        HttpManager.request(new GetRequest("/api/ordercenter/v1/auntstart/"))
                .params(map)
                .execute(new RequestCallback<ResumeOrder>() {
                    @Override
                    public void onSuccess(ResumeOrder serveContactResponse) {
                        callback.onSuccess(serveContactResponse);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        callback.onError(code, msg);
                    }
                });
    }

    @Override
    public void cancelJobApply(Map<String, String> map, final RequestCallback<ResumeOrder> callback) {
        // cancelJobApply calls auntend and builds its request the same way as applyJob; only the
        // path differs.
        HttpManager.request(new GetRequest("/api/ordercenter/v1/auntend/"))
                .params(map)
                .execute(new RequestCallback<ResumeOrder>() {
                    @Override
                    public void onSuccess(ResumeOrder serveContactResponse) {
                        callback.onSuccess(serveContactResponse);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        callback.onError(code, msg);
                    }
                });
    }

    @Override
    public void checkJobApply(Map<String, String> map, final RequestCallback<ResumeOrder> callback) {
        // checkJobApply calls auntserver. Like the other two it sends no body, so every input must
        // fit in the string map.
        HttpManager.request(new GetRequest("/api/ordercenter/v1/auntserver/"))
                .params(map)
                .execute(new RequestCallback<ResumeOrder>() {
                    @Override
                    public void onSuccess(ResumeOrder serveContactResponse) {
                        callback.onSuccess(serveContactResponse);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        callback.onError(code, msg);
                    }
                });
    }
}
