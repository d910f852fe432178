/*
 * Fetches course listing data with four GET requests: tags with a bare path, and types, banners
 * and goods with the caller's map sent as query parameters. Tags, types and banners each come back
 * as a list of BannerItem, and goods come back as a PagedResult. Each method hands the request
 * layer's success or error to the caller's callback without changing it.
 */
package com.example.module_study.model;

import com.example.android.lib_common.base.BaseModel;
import com.example.android.lib_common.model.BannerItem;
import com.example.android.lib_common.model.PagedResult;
import com.example.module_study.contract.CourseContracts;
import com.huiteng.netexpand.HttpManager;
import com.huiteng.netexpand.callback.RequestCallback;
import com.huiteng.netexpand.request.GetRequest;

import java.util.List;
import java.util.Map;

public class CourseApiImpl extends BaseModel implements CourseContracts.CourseApi {

    /**
     * No parameters go with this request, so the same path is requested each time.
     */
    @Override
    public void fetchCourseTags(RequestCallback<List<BannerItem>> callback) {
        HttpManager.request(new GetRequest("/api/goods/v1/aunt_course_tag/"))
                .execute(new RequestCallback<List<BannerItem>>() {
                    // The list is forwarded as received; it is neither copied nor filtered here.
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
     * The double cast through the raw Map changes only the compile-time type and converts nothing,
     * so each value in params reaches the request layer as the object the caller put in; callers
     * must supply String values.
     */
    @Override
    public void fetchCourseTypes(Map<String, Object> params, RequestCallback<List<BannerItem>> callback) {
        // the request API takes string-valued query parameters
        HttpManager.request(new GetRequest("/api/goods/v1/aunt_course_type/"))
                .params((Map<String, String>) (Map) params)
                .execute(new RequestCallback<List<BannerItem>>() {
                    @Override
                    public void onSuccess(List<BannerItem> data) {
                        callback.onSuccess(data);
                    }

                    // Errors pass straight through with their original code and message.
                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        callback.onError(errorCode, errorMsg);
                    }
                });
    }

    /**
     * Same cast rule as fetchCourseTypes: params entries must already be Strings, since none are
     * converted here.
     */
    @Override
    public void fetchCourseBanners(Map<String, Object> params, RequestCallback<List<BannerItem>> callback) {
        // the request API takes string-valued query parameters
        HttpManager.request(new GetRequest("/api/goods/v1/aunt_course_banner/"))
                .params((Map<String, String>) (Map) params)
                .execute(new RequestCallback<List<BannerItem>>() {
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
     * Goods use the same string-valued query map as types and banners, but the response is parsed
     * as one PagedResult rather than a list.
     */
    @Override
    public void fetchGoods(Map<String, Object> params, RequestCallback<PagedResult> callback) {
        HttpManager.request(new GetRequest("/api/goods/v1/aunt_goods/"))
                .params((Map<String, String>) (Map) params)
                .execute(new RequestCallback<PagedResult>() {
                    // The paged result is passed on whole; the caller decides how to use its
                    // contents.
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
