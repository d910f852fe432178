/*
 * Declares the presenter, view and API interfaces for loading course tags, types, banners and
 * paged goods. The presenter forwards each load to the API and routes the callback result to the
 * matching show method.
 */
package com.example.module_study.contract;

import com.example.android.lib_common.model.BannerItem;
import com.example.android.lib_common.model.PagedResult;
import com.huiteng.netexpand.callback.RequestCallback;
import com.huiteng.netexpand.base.IModel;
import com.huiteng.netexpand.base.IPresenter;
import com.huiteng.netexpand.base.IView;

import java.util.List;
import java.util.Map;

public class CourseContracts {

    /**
     * Tags take no input; types, banners and goods take a map that the API sends as query
     * parameters.
     */
    public interface CoursePresenter extends IPresenter {
        void loadCourseTypes(Map<String, Object> params);
        void loadCourseTags();
        void loadCourseBanners(Map<String, Object> params);
        void loadGoods(Map<String, Object> params);
    }

    /**
     * Tags, types and banners all arrive as lists of BannerItem, and goods arrive as one
     * PagedResult, so list screens and paged screens use separate methods.
     */
    public interface CourseView extends IView {
        void showGoods(PagedResult result);
        void showCourseTypes(List<BannerItem> list);
        void showCourseTags(List<BannerItem> list);
        void showCourseBanners(List<BannerItem> list);
    }

    /**
     * Results arrive only through the callback, as onSuccess or onError.
     */
    public interface CourseApi extends IModel {
        void fetchCourseTags(RequestCallback<List<BannerItem>> callback);
        void fetchCourseTypes(Map<String, Object> params, RequestCallback<List<BannerItem>> callback);
        void fetchCourseBanners(Map<String, Object> params, RequestCallback<List<BannerItem>> callback);
        void fetchGoods(Map<String, Object> params, RequestCallback<PagedResult> callback);
    }
}
