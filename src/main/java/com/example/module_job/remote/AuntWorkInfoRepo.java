/*
 * Supplies the job list contract with three GET reads. aunt_work_info and certificates take map
 * parameters and each yield a single QuestionItem, while tag takes an id in the path and yields a
 * list. Each request is built fresh and its reply or error is forwarded unchanged, so the methods
 * share no state and can be called in any order. Callers need two callback types, one for
 * QuestionItem and one for List<QuestionItem>.
 */
package com.example.module_job.remote;

import com.example.android.lib_common.model.QuestionItem;
import com.example.module_job.contract.JobListContract;
import com.huiteng.netexpand.HttpManager;
import com.example.android.lib_common.base.BaseModel;
import com.huiteng.netexpand.callback.RequestCallback;
import com.huiteng.netexpand.request.GetRequest;

import java.util.List;
import java.util.Map;

public class AuntWorkInfoRepo extends BaseModel implements JobListContract.Model {

    @Override
    public void loadJobList(Map<String, String> map, final RequestCallback<QuestionItem> callback) {
        // The map is passed to params() rather than serialized to a body.
        HttpManager.request(new GetRequest("/api/auntinfo/v1/aunt_work_info/"))
                .params(map)
                .execute(new RequestCallback<QuestionItem>() {
                    @Override
                    public void onSuccess(QuestionItem workListResumeResponse) {
                        callback.onSuccess(workListResumeResponse);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        callback.onError(code, msg);
                    }
                });
    }

    @Override
    public void loadJobDetail(Map<String, String> map, final RequestCallback<QuestionItem> callback) {
        // loadJobDetail reads the certificates path, not aunt_work_info, but handles parameters
        // the same way as loadJobList.
        HttpManager.request(new GetRequest("/api/auntinfo/v1/certificates/"))
                .params(map)
                .execute(new RequestCallback<QuestionItem>() {
                    @Override
                    public void onSuccess(QuestionItem approveBean) {
                        callback.onSuccess(approveBean);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        callback.onError(code, msg);
                    }
                });
    }

    @Override
    public void loadJobListByKeyword(String resumeId, final RequestCallback<List<QuestionItem>> callback) {
        // resumeId becomes a path segment under tag, so "3" gives "/api/auntinfo/v1/tag/3/". No
        // query map is sent, and a null id appears in the path as "null".
        HttpManager.request(new GetRequest("/api/auntinfo/v1/tag/" + resumeId + "/"))
                .execute(new RequestCallback<List<QuestionItem>>() {
                    @Override
                    public void onSuccess(List<QuestionItem> serveOrder) {
                        callback.onSuccess(serveOrder);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        callback.onError(code, msg);
                    }
                });
    }
}
