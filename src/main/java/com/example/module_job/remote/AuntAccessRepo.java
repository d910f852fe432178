/*
 * Sends PUT updates for the job resume contract to two auntinfo paths and relays each reply as a
 * ResumeOrder. Both methods serialize the caller's map to JSON with Gson and build a new
 * PutRequest on every call. Each anonymous RequestCallback forwards success and error straight
 * through. loadResume issues a PUT, so it writes to the access path rather than only reading it.
 */
package com.example.module_job.remote;

import com.example.android.lib_common.model.ResumeOrder;
import com.example.module_job.contract.JobResumeContract;
import com.huiteng.netexpand.HttpManager;
import com.example.android.lib_common.base.BaseModel;
import com.huiteng.netexpand.callback.RequestCallback;
import com.huiteng.netexpand.request.PutRequest;
import com.huiteng.netexpand.util.GsonProvider;

import java.util.Map;

public class AuntAccessRepo extends BaseModel implements JobResumeContract.Model {

    @Override
    public void loadResume(Map<String, String> map, final RequestCallback<ResumeOrder> callback) {
        // The body is the whole map as one JSON object. Gson writes each entry as a string field
        // because the map holds String values.
        HttpManager.request(new PutRequest("/api/auntinfo/v1/access/")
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

    @Override
    public void saveResume(Map<String, String> map, final RequestCallback<ResumeOrder> callback) {
        // Only the path differs from loadResume: this one targets aunt_info. With an empty map the
        // body sent is {}.
        HttpManager.request(new PutRequest("/api/auntinfo/v1/aunt_info/")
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
