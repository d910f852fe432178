/*
 * Fetches approval data for the job pay contract with a GET to "/api/auntinfo/v1/approve/". The
 * map goes through params(), and the reply comes back as a LinkInfo. AuntResumeRepo.sendInvite
 * makes the same request with the same result type, so any change to this endpoint affects both.
 */
package com.example.module_job.remote;

import com.example.android.lib_common.model.LinkInfo;
import com.example.module_job.contract.JobPayContract;
import com.huiteng.netexpand.HttpManager;
import com.example.android.lib_common.base.BaseModel;
import com.huiteng.netexpand.callback.RequestCallback;
import com.huiteng.netexpand.request.GetRequest;

import java.util.Map;

public class AuntApprovalRepo extends BaseModel implements JobPayContract.Model {

    @Override
    public void loadPayInfo(Map<String, String> map, final RequestCallback<LinkInfo> callback) {
        HttpManager.request(new GetRequest("/api/auntinfo/v1/approve/"))
                .params(map)
                .execute(new RequestCallback<LinkInfo>() {
                    @Override
                    public void onSuccess(LinkInfo receiptResponse) {
                        callback.onSuccess(receiptResponse);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // No default LinkInfo is supplied on failure; the caller receives only the
                        // code and message.
                        callback.onError(code, msg);
                    }
                });
    }
}
