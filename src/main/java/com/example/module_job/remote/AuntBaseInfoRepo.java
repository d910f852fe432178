/*
 * Reads two lists of QuestionItem for the job subscribe contract with GET requests whose
 * parameters come from the caller's map. loadSubscribeList reads the experience_certificate path
 * and loadSubscribeHistory reads base_info. AuntProfileRepo writes to those same two paths with
 * POST and PUT. No state is kept, and each reply list goes to the callback without filtering.
 */
package com.example.module_job.remote;

import com.example.android.lib_common.model.QuestionItem;
import com.example.module_job.contract.JobSubscribeContract;
import com.huiteng.netexpand.HttpManager;
import com.example.android.lib_common.base.BaseModel;
import com.huiteng.netexpand.callback.RequestCallback;
import com.huiteng.netexpand.request.GetRequest;

import java.util.List;
import java.util.Map;

public class AuntBaseInfoRepo extends BaseModel implements JobSubscribeContract.Model {

    @Override
    public void loadSubscribeList(Map<String, String> map, final RequestCallback<List<QuestionItem>> callback) {
        // The map is handed to params() rather than serialized to a body, matching the other GET
        // reads in this package.
        HttpManager.request(new GetRequest("/api/auntinfo/v1/experience_certificate/"))
                .params(map)
                .execute(new RequestCallback<List<QuestionItem>>() {
                    @Override
                    public void onSuccess(List<QuestionItem> workStartResponse) {
                        callback.onSuccess(workStartResponse);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        callback.onError(code, msg);
                    }
                });
    }

    @Override
    public void loadSubscribeHistory(Map<String, String> map, final RequestCallback<List<QuestionItem>> callback) {
        // Uses the same map-as-params pattern as loadSubscribeList; only the path differs. The two
        // calls share nothing, so they can run in either order.
        HttpManager.request(new GetRequest("/api/auntinfo/v1/base_info/"))
                .params(map)
                .execute(new RequestCallback<List<QuestionItem>>() {
                    @Override
                    public void onSuccess(List<QuestionItem> workStartResponse) {
                        callback.onSuccess(workStartResponse);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        callback.onError(code, msg);
                    }
                });
    }
}
