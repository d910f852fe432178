/*
 * Writes aunt profile data for the job survey contract. loadSurvey POSTs to experience_certificate
 * and submitSurvey PUTs to base_info, both with a JSON body built by Gson and both replying with a
 * ResumeOrder. These are the write side of the two paths that AuntBaseInfoRepo reads with GET.
 * Each call is independent, with no shared fields.
 */
package com.example.module_job.remote;

import com.example.android.lib_common.model.ResumeOrder;
import com.example.module_job.contract.JobSurveyContract;
import com.huiteng.netexpand.HttpManager;
import com.example.android.lib_common.base.BaseModel;
import com.huiteng.netexpand.callback.RequestCallback;
import com.huiteng.netexpand.request.PostRequest;
import com.huiteng.netexpand.request.PutRequest;
import com.huiteng.netexpand.util.GsonProvider;

import java.util.Map;

public class AuntProfileRepo extends BaseModel implements JobSurveyContract.Model {

    @Override
    public void loadSurvey(Map<String, Object> map, final RequestCallback<ResumeOrder> callback) {
        // This map holds Object values, unlike the string maps elsewhere, so Gson writes numbers,
        // booleans and nested lists as real JSON types; a value of 3 becomes 3, not "3".
        HttpManager.request(new PostRequest("/api/auntinfo/v1/experience_certificate/")
                .body(GsonProvider.getGson().toJson(map)))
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

    @Override
    public void submitSurvey(Map<String, Object> map, final RequestCallback<ResumeOrder> callback) {
        // Serialization matches loadSurvey; only the verb and the path differ.
        HttpManager.request(new PutRequest("/api/auntinfo/v1/base_info/")
                .body(GsonProvider.getGson().toJson(map)))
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
