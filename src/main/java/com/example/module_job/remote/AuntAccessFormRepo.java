/*
 * Reads and creates records at the "/api/auntinfo/v1/access/" path for the job comment contract
 * and hands each reply back as a ResumeOrder. The class holds no fields, so each call builds its
 * own request and the two methods can be called in any order. loadComments passes the map through
 * params() on a GET. submitComment serializes the same kind of map to a JSON body for a POST.
 * AuntAccessRepo.loadResume sends a PUT to the same path.
 */
package com.example.module_job.remote;

import com.example.android.lib_common.model.ResumeOrder;
import com.example.module_job.contract.JobCommentContract;
import com.huiteng.netexpand.HttpManager;
import com.example.android.lib_common.base.BaseModel;
import com.huiteng.netexpand.callback.RequestCallback;
import com.huiteng.netexpand.request.GetRequest;
import com.huiteng.netexpand.request.PostRequest;
import com.huiteng.netexpand.util.GsonProvider;

import java.util.Map;

public class AuntAccessFormRepo extends BaseModel implements JobCommentContract.Model {

    @Override
    public void loadComments(Map<String, String> map, final RequestCallback<ResumeOrder> callback) {
        HttpManager.request(new GetRequest("/api/auntinfo/v1/access/"))
                .params(map)
                .execute(new RequestCallback<ResumeOrder>() {
                    @Override
                    public void onSuccess(ResumeOrder resumeOrder) {
                        callback.onSuccess(resumeOrder);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Failures reach the caller only here, with the code and message exactly
                        // as the HTTP layer gave them; nothing is retried or replaced.
                        callback.onError(code, msg);
                    }
                });
    }

    @Override
    public void submitComment(Map<String, String> map, final RequestCallback<ResumeOrder> callback) {
        // Gson turns the map into a JSON object, so a one-entry map {id=7} is sent as the body
        // {"id":"7"}.
        HttpManager.request(new PostRequest("/api/auntinfo/v1/access/")
                .body(GsonProvider.getGson().toJson(map)))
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
