/*
 * Loads the course screen's tags, types, banners and goods through a CourseApiImpl and hands each
 * result to its own show method on the view. None of the four methods calls showLoading, but each
 * callback calls hideLoading before showing data or an error, so a loading state started elsewhere
 * ends on either outcome. Each callback skips all view work when getView() returns null. The loads
 * share no state beyond the API object and can be issued in any order.
 */
package com.example.module_study.presenter;

import com.example.android.lib_common.model.BannerItem;
import com.example.android.lib_common.model.PagedResult;
import com.example.module_study.contract.CourseContracts;
import com.example.module_study.model.CourseApiImpl;
import com.huiteng.netexpand.callback.RequestCallback;
import com.huiteng.netexpand.base.BasePresenter;

import java.util.List;
import java.util.Map;

public class CoursePresenterImpl extends BasePresenter<CourseContracts.CourseView> implements CourseContracts.CoursePresenter {

    /**
     * A single API object serves all four loads for the presenter's lifetime.
     */
    private CourseApiImpl api = new CourseApiImpl();

    /**
     * The only load with no input; the returned list goes to showCourseTags.
     */
    @Override
    public void loadCourseTags() {
        api.fetchCourseTags(new RequestCallback<List<BannerItem>>() {
            @Override
            public void onSuccess(List<BannerItem> data) {
                // A null view means no one is attached, so the result is discarded without error.
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showCourseTags(data);
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showError(errorCode, errorMsg);
                }
            }
        });
    }

    /**
     * The params map is forwarded as is; the API sends it as query parameters, so its values must
     * be Strings.
     */
    @Override
    public void loadCourseTypes(Map<String, Object> params) {
        api.fetchCourseTypes(params, new RequestCallback<List<BannerItem>>() {
            @Override
            public void onSuccess(List<BannerItem> data) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showCourseTypes(data);
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showError(errorCode, errorMsg);
                }
            }
        });
    }

    /**
     * Works like loadCourseTypes, but the list goes to showCourseBanners.
     */
    @Override
    public void loadCourseBanners(Map<String, Object> params) {
        api.fetchCourseBanners(params, new RequestCallback<List<BannerItem>>() {
            @Override
            public void onSuccess(List<BannerItem> data) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showCourseBanners(data);
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showError(errorCode, errorMsg);
                }
            }
        });
    }

    /**
     * Params are forwarded unchanged to the goods query, and the PagedResult goes whole to
     * showGoods.
     */
    @Override
    public void loadGoods(Map<String, Object> params) {
        api.fetchGoods(params, new RequestCallback<PagedResult>() {
            @Override
            public void onSuccess(PagedResult data) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showGoods(data);
                }
            }

            // Every failure path follows the same two steps: hideLoading, then showError with the
            // original code and message.
            @Override
            public void onError(int errorCode, String errorMsg) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showError(errorCode, errorMsg);
                }
            }
        });
    }
}
