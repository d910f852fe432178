/*
 * Performs the four Aunt API requests with HttpManager. Two are GET requests that put an id in the
 * path, and two are POST requests that send a map as a JSON body. Every method wraps the caller's
 * callback in one that passes onSuccess and onError through unchanged. No fields are declared
 * here; each call builds a new request.
 */
package com.example.module_study.model;

import com.example.android.lib_common.base.BaseModel;
import com.example.android.lib_common.model.CourseDetailBean;
import com.example.android.lib_common.model.GoodsModelBean;
import com.example.android.lib_common.model.ResumeOrder;
import com.huiteng.netexpand.util.GsonProvider;
import com.example.module_study.contract.AuntContracts;
import com.huiteng.netexpand.HttpManager;
import com.huiteng.netexpand.callback.RequestCallback;
import com.huiteng.netexpand.request.GetRequest;
import com.huiteng.netexpand.request.PostRequest;

import java.util.Map;

public class AuntApiImpl extends BaseModel implements AuntContracts.AuntApi {

    /**
     * The id is appended directly to the path, so id "42" requests /api/goods/v1/aunt_course/42;
     * by Java string concatenation a null id becomes the text "null".
     */
    @Override
    public void getAuntCourse(String id, RequestCallback<CourseDetailBean> callback) {
        HttpManager.request(new GetRequest("/api/goods/v1/aunt_course/" + id))
                .execute(new RequestCallback<CourseDetailBean>() {
                    // The forwarding callback is typed as CourseDetailBean, which fixes the result
                    // type handed to the caller.
                    @Override
                    public void onSuccess(CourseDetailBean data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        callback.onError(errorCode, errorMsg);
                    }
                });
    }

    /**
     * Gson turns the map into a JSON object, so a map of a to 1 gives the body {"a":1}; the
     * ResumeOrder result is passed through unchanged.
     */
    @Override
    public void submitClue(Map<String, Object> params, RequestCallback<ResumeOrder> callback) {
        HttpManager.request(new PostRequest("/api/auntinfo/v1/clue/")
                .body(GsonProvider.getGson().toJson(params)))
                .execute(new RequestCallback<ResumeOrder>() {
                    @Override
                    public void onSuccess(ResumeOrder data) {
                        callback.onSuccess(data);
                    }

                    // Error code and message reach the caller exactly as the request layer
                    // reported them.
                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        callback.onError(errorCode, errorMsg);
                    }
                });
    }

    /**
     * The goods id is placed at the end of the path, as in getAuntCourse, and the response is
     * delivered as a GoodsModelBean.
     */
    @Override
    public void getGoodsModels(String id, RequestCallback<GoodsModelBean> callback) {
        HttpManager.request(new GetRequest("/api/goods/v1/aunt_goods_models/" + id))
                .execute(new RequestCallback<GoodsModelBean>() {
                    @Override
                    public void onSuccess(GoodsModelBean data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        callback.onError(errorCode, errorMsg);
                    }
                });
    }

    /**
     * Builds the request like submitClue, serialising params to a JSON body, but posts to the
     * order-center endpoint.
     */
    @Override
    public void submitAzeroOrder(Map<String, Object> params, RequestCallback<ResumeOrder> callback) {
        HttpManager.request(new PostRequest("/api/ordercenter/v1/azeroorder/")
                .body(GsonProvider.getGson().toJson(params)))
                .execute(new RequestCallback<ResumeOrder>() {
                    @Override
                    public void onSuccess(ResumeOrder data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        callback.onError(errorCode, errorMsg);
                    }
                });
    }
}
