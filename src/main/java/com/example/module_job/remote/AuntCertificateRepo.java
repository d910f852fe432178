/*
 * Covers several HTTP verbs on the aunt_certificate resource for the job manage contract. It
 * issues a filtered GET of the collection, a POST to the collection, and GET, PUT and DELETE on
 * one item addressed by an id in the path. Every method returns the server reply as a ResumeOrder
 * through a callback that forwards success and error unchanged. The class holds no state, so the
 * methods impose no call order on each other.
 */
package com.example.module_job.remote;

import com.example.android.lib_common.base.BaseModel;
import com.example.android.lib_common.model.ResumeOrder;
import com.example.module_job.contract.JobManageContract;
import com.huiteng.netexpand.HttpManager;
import com.huiteng.netexpand.callback.RequestCallback;
import com.huiteng.netexpand.request.DeleteRequest;
import com.huiteng.netexpand.request.GetRequest;
import com.huiteng.netexpand.request.PostRequest;
import com.huiteng.netexpand.request.PutRequest;

import java.util.Map;

public class AuntCertificateRepo extends BaseModel implements JobManageContract.Model {

    @Override
    public void loadJobList(Map<String, String> map, final RequestCallback<ResumeOrder> callback) {
        // The map goes to params() rather than a body, so this is the only method here that takes
        // structured filters.
        HttpManager.request(new GetRequest("/api/auntinfo/v1/aunt_certificate/"))
                .params(map)
                .execute(new RequestCallback<ResumeOrder>() {
                    @Override
                    public void onSuccess(ResumeOrder resumeOrders) {
                        callback.onSuccess(resumeOrders);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        callback.onError(code, msg);
                    }
                });
    }

    @Override
    public void loadJobByJobId(String resumeId, final RequestCallback<ResumeOrder> callback) {
        // resumeId is the raw POST body with no JSON encoding. Unlike the map-based methods
        // elsewhere in this package, the caller must pass an already formatted string.
        HttpManager.request(new PostRequest("/api/auntinfo/v1/aunt_certificate/").body(resumeId))
                .execute(new RequestCallback<ResumeOrder>() {
                    @Override
                    public void onSuccess(ResumeOrder integralResponse) {
                        callback.onSuccess(integralResponse);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        callback.onError(code, msg);
                    }
                });
    }

    @Override
    public void loadJobDetail(String rzId, final RequestCallback<ResumeOrder> callback) {
        // Despite the method name, this sends a DELETE for one certificate. rzId becomes the last
        // path segment, so rzId "12" yields "/api/auntinfo/v1/aunt_certificate/12/". Java
        // concatenation turns a null rzId into the text "null" in the path.
        HttpManager.request(new DeleteRequest("/api/auntinfo/v1/aunt_certificate/" + rzId + "/"))
                .execute(new RequestCallback<ResumeOrder>() {
                    @Override
                    public void onSuccess(ResumeOrder integralResponse) {
                        callback.onSuccess(integralResponse);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        callback.onError(code, msg);
                    }
                });
    }

    @Override
    public void loadJobStatus(String resumeId, final RequestCallback<ResumeOrder> callback) {
        // Reads one certificate by id using the same path rule as loadJobDetail, with the trailing
        // slash kept after the id.
        HttpManager.request(new GetRequest("/api/auntinfo/v1/aunt_certificate/" + resumeId + "/"))
                .execute(new RequestCallback<ResumeOrder>() {
                    @Override
                    public void onSuccess(ResumeOrder integralResponse) {
                        callback.onSuccess(integralResponse);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        callback.onError(code, msg);
                    }
                });
    }

    @Override
    public void loadJobByDate(String reservationId, String s, final RequestCallback<ResumeOrder> callback) {
        // Replaces one certificate: reservationId picks the path and s is sent as the body
        // unchanged. s must therefore already be the serialized payload, for example a JSON
        // string.
        HttpManager.request(new PutRequest("/api/auntinfo/v1/aunt_certificate/" + reservationId + "/")
                .body(s))
                .execute(new RequestCallback<ResumeOrder>() {
                    @Override
                    public void onSuccess(ResumeOrder integralResponse) {
                        callback.onSuccess(integralResponse);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        callback.onError(code, msg);
                    }
                });
    }
}
