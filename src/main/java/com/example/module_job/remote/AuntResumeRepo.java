/*
 * Serves the job invite contract with two GET requests that take the caller's map as parameters.
 * loadInvite reads aunt_resume and yields a ResumeOrder. sendInvite reads approve and yields a
 * LinkInfo, the same call that AuntApprovalRepo.loadPayInfo makes. No state is kept between the
 * two, so neither depends on the other having run.
 */
package com.example.module_job.remote;

import com.example.android.lib_common.model.LinkInfo;
import com.example.android.lib_common.model.ResumeOrder;
import com.example.module_job.contract.JobInviteContract;
import com.huiteng.netexpand.HttpManager;
import com.example.android.lib_common.base.BaseModel;
import com.huiteng.netexpand.callback.RequestCallback;
import com.huiteng.netexpand.request.GetRequest;

import java.util.Map;

public class AuntResumeRepo extends BaseModel implements JobInviteContract.Model {

    @Override
    public void loadInvite(Map<String, String> map, final RequestCallback<ResumeOrder> callback) {
        HttpManager.request(new GetRequest("/api/auntinfo/v1/aunt_resume/"))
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
    public void sendInvite(Map<String, String> map, final RequestCallback<LinkInfo> callback) {
        // sendInvite is a GET, so nothing goes in a body and all input must be in the map. Because
        // its result type differs from loadInvite, callers need a separate LinkInfo callback.
        HttpManager.request(new GetRequest("/api/auntinfo/v1/approve/"))
                .params(map)
                .execute(new RequestCallback<LinkInfo>() {
                    @Override
                    public void onSuccess(LinkInfo approveBean) {
                        callback.onSuccess(approveBean);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        callback.onError(code, msg);
                    }
                });
    }
}
