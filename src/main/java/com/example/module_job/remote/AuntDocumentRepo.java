/*
 * Maps the job interview contract onto the aunt_document resource. It issues a filtered GET of the
 * collection, a POST to the collection, and GET and PUT on one document addressed by auntId in the
 * path. Each call creates a new request and hands the ResumeOrder reply, or the error code and
 * message, straight to the caller's callback. No field is shared, so the calls are independent of
 * each other.
 */
package com.example.module_job.remote;

import com.example.android.lib_common.model.ResumeOrder;
import com.example.module_job.contract.JobInterviewContract;
import com.huiteng.netexpand.HttpManager;
import com.example.android.lib_common.base.BaseModel;
import com.huiteng.netexpand.callback.RequestCallback;
import com.huiteng.netexpand.request.GetRequest;
import com.huiteng.netexpand.request.PostRequest;
import com.huiteng.netexpand.request.PutRequest;

import java.util.Map;

public class AuntDocumentRepo extends BaseModel implements JobInterviewContract.Model {

    @Override
    public void loadInterviewList(Map<String, String> map, final RequestCallback<ResumeOrder> callback) {
        // Filters travel through params(), not a body, so only string keys and values can be sent.
        HttpManager.request(new GetRequest("/api/auntinfo/v1/aunt_document/"))
                .params(map)
                .execute(new RequestCallback<ResumeOrder>() {
                    @Override
                    public void onSuccess(ResumeOrder resumeOrder) {
                        callback.onSuccess(resumeOrder);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        callback.onError(code, msg);
                    }
                });
    }

    @Override
    public void loadInterviewByJobId(String auntId, final RequestCallback<ResumeOrder> callback) {
        // auntId itself is the whole POST body, sent as plain text rather than wrapped in JSON.
        HttpManager.request(new PostRequest("/api/auntinfo/v1/aunt_document/").body(auntId))
                .execute(new RequestCallback<ResumeOrder>() {
                    @Override
                    public void onSuccess(ResumeOrder resumeOrder) {
                        callback.onSuccess(resumeOrder);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        callback.onError(code, msg);
                    }
                });
    }

    @Override
    public void loadInterviewDetail(String auntId, final RequestCallback<ResumeOrder> callback) {
        // auntId "5" yields "/api/auntinfo/v1/aunt_document/5/". The trailing slash is part of the
        // route used by both per-item calls here.
        HttpManager.request(new GetRequest("/api/auntinfo/v1/aunt_document/" + auntId + "/"))
                .execute(new RequestCallback<ResumeOrder>() {
                    @Override
                    public void onSuccess(ResumeOrder resumeOrder) {
                        callback.onSuccess(resumeOrder);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        callback.onError(code, msg);
                    }
                });
    }

    @Override
    public void loadInterviewByDate(String auntId, String s, final RequestCallback<ResumeOrder> callback) {
        // Both the path id and the body s come from the caller. s is not serialized here, so
        // producing a JSON string from any map is the caller's job.
        HttpManager.request(new PutRequest("/api/auntinfo/v1/aunt_document/" + auntId + "/")
                .body(s))
                .execute(new RequestCallback<ResumeOrder>() {
                    @Override
                    public void onSuccess(ResumeOrder resumeOrder) {
                        callback.onSuccess(resumeOrder);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        callback.onError(code, msg);
                    }
                });
    }
}
