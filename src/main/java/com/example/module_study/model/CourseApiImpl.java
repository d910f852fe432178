package com.example.module_study.model;

import com.example.android.lib_common.base.BaseModel;
import com.example.android.lib_common.model.BannerItem;
import com.example.android.lib_common.model.PagedResult;
import com.example.module_study.contract.CourseContracts;
import com.huiteng.netexpand.NetClient;
import com.huiteng.netexpand.callback.NetCallback;
import com.huiteng.netexpand.request.GetRequest;

import java.util.List;
import java.util.Map;

/**
 * Network model for the course list. Each method issues one GET request and forwards the result or
 * error unchanged.
 */
public class CourseApiImpl extends BaseModel implements CourseContracts.CourseApi {

    @Override
    public void fetchCourseTags(NetCallback<List<BannerItem>> callback) {
        // This request carries no query parameters.
        NetClient.request(new GetRequest("/api/goods/v1/aunt_course_tag/"))
                .enqueue(new NetCallback<List<BannerItem>>() {
                    @Override
                    public void onSuccess(List<BannerItem> data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        callback.onError(errorCode, errorMsg);
                    }
                });
    }

    /**
     * The raw cast converts nothing. Each value in params must already be a String, or addParams
     * receives a non-String under a String-typed map.
     */
    @Override
    public void fetchCourseTypes(Map<String, Object> params, NetCallback<List<BannerItem>> callback) {
        // the request API takes string-valued query parameters
        NetClient.request(new GetRequest("/api/goods/v1/aunt_course_type/"))
                .addParams((Map<String, String>) (Map) params)
                .enqueue(new NetCallback<List<BannerItem>>() {
                    @Override
                    public void onSuccess(List<BannerItem> data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        callback.onError(errorCode, errorMsg);
                    }
                });
    }

    /**
     * Same rule as fetchCourseTypes: map values must already be Strings, because the cast does not
     * convert them.
     */
    @Override
    public void fetchCourseBanners(Map<String, Object> params, NetCallback<List<BannerItem>> callback) {
        // the request API takes string-valued query parameters
        NetClient.request(new GetRequest("/api/goods/v1/aunt_course_banner/"))
                .addParams((Map<String, String>) (Map) params)
                .enqueue(new NetCallback<List<BannerItem>>() {
                    @Override
                    public void onSuccess(List<BannerItem> data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        callback.onError(errorCode, errorMsg);
                    }
                });
    }

    @Override
    public void fetchGoods(Map<String, Object> params, NetCallback<PagedResult> callback) {
        // The response is parsed as a PagedResult.
        NetClient.request(new GetRequest("/api/goods/v1/aunt_goods/"))
                .enqueue(new NetCallback<PagedResult>() {
                    @Override
                    public void onSuccess(PagedResult data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        callback.onError(errorCode, errorMsg);
                    }
                });
    }
}
