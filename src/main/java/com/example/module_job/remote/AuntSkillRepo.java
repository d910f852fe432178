/*
 * Reads and creates records on the aunt_skills path for the job detail contract. loadJobDetail
 * fetches with the map as GET parameters. loadJobDetailById POSTs the given id as the raw body.
 * Both pass the ResumeOrder reply and any error straight to the caller.
 */
package com.example.module_job.remote;

import com.example.android.lib_common.base.BaseModel;
import com.example.android.lib_common.model.ResumeOrder;
import com.example.module_job.contract.JobDetailContract;
import com.huiteng.netexpand.HttpManager;
import com.huiteng.netexpand.callback.RequestCallback;
import com.huiteng.netexpand.request.GetRequest;
import com.huiteng.netexpand.request.PostRequest;

import java.util.Map;

public class AuntSkillRepo extends BaseModel implements JobDetailContract.Model {

    @Override
    public void loadJobDetail(Map<String, String> map, final RequestCallback<ResumeOrder> callback) {
        // Query values come only from the map; this request sends no body.
        HttpManager.request(new GetRequest("/api/auntinfo/v1/aunt_skills/"))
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
    public void loadJobDetailById(String id, final RequestCallback<ResumeOrder> callback) {
        // Although only an id is passed, this is a POST to the collection rather than a GET on a
        // per-item path. The id string is sent unencoded as the whole body.
        HttpManager.request(new PostRequest("/api/auntinfo/v1/aunt_skills/").body(id))
                .execute(new RequestCallback<ResumeOrder>() {
                    @Override
                    public void onSuccess(ResumeOrder cityTreeBean) {
                        callback.onSuccess(cityTreeBean);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        callback.onError(code, msg);
                    }
                });
    }
}
