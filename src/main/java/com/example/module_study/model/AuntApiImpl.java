package com.example.module_study.model;

import com.example.android.lib_common.base.BaseModel;
import com.example.android.lib_common.model.CourseDetailBean;
import com.example.android.lib_common.model.GoodsModelBean;
import com.example.android.lib_common.model.ResumeOrder;
import com.example.android.lib_common.utils.GsonUtils;
import com.example.module_study.contract.AuntContracts;
import com.huiteng.netexpand.NetClient;
import com.huiteng.netexpand.callback.NetCallback;
import com.huiteng.netexpand.request.GetRequest;
import com.huiteng.netexpand.request.PostRequest;

import java.util.Map;

/**
 * Network model. Each method issues one request and passes the outcome to the caller's callback
 * without changing it.
 */
public class AuntApiImpl extends BaseModel implements AuntContracts.AuntApi {

    @Override
    public void getAuntCourse(String id, NetCallback<CourseDetailBean> callback) {
        // The id is appended to the path as is. A null id becomes the literal segment "null", and
        // a slash inside it adds a path level.
        NetClient.request(new GetRequest("/api/goods/v1/aunt_course/" + id))
                .enqueue(new NetCallback<CourseDetailBean>() {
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

    @Override
    public void submitClue(Map<String, Object> params, NetCallback<ResumeOrder> callback) {
        // Params are serialized to a JSON body with the shared Gson instance, so the map keys
        // become the JSON field names.
        NetClient.request(new PostRequest("/api/auntinfo/v1/clue/")
                .body(GsonUtils.getGson().toJson(params)))
                .enqueue(new NetCallback<ResumeOrder>() {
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

    @Override
    public void getGoodsModels(String id, NetCallback<GoodsModelBean> callback) {
        // Same path scheme as getAuntCourse, with the goods id as the last segment.
        NetClient.request(new GetRequest("/api/goods/v1/aunt_goods_models/" + id))
                .enqueue(new NetCallback<GoodsModelBean>() {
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

    @Override
    public void submitAzeroOrder(Map<String, Object> params, NetCallback<ResumeOrder> callback) {
        // Posted as JSON like submitClue. The response is parsed as a ResumeOrder.
        NetClient.request(new PostRequest("/api/ordercenter/v1/azeroorder/")
                .body(GsonUtils.getGson().toJson(params)))
                .enqueue(new NetCallback<ResumeOrder>() {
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
