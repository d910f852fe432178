/*
 * Runs the Aunt screen's four requests through an AuntApiImpl and reports each outcome to the
 * view. When a callback fires, it calls hideLoading and then either the matching show method or
 * showError. Each callback first checks getView() for null, so a result that arrives with no view
 * attached is dropped. loadGoodsModels and submitAzeroOrder call showLoading before sending, while
 * loadCourse and submitClue do not, though their callbacks still call hideLoading.
 */
package com.example.module_study.presenter;

import com.example.android.lib_common.model.CourseDetailBean;
import com.example.android.lib_common.model.GoodsModelBean;
import com.example.android.lib_common.model.ResumeOrder;
import com.example.module_study.contract.AuntContracts;
import com.example.module_study.model.AuntApiImpl;
import com.huiteng.netexpand.callback.RequestCallback;
import com.huiteng.netexpand.base.BasePresenter;

import java.util.Map;

public class AuntPresenterImpl extends BasePresenter<AuntContracts.AuntView> implements AuntContracts.AuntPresenter {

    /**
     * Created with the presenter and used for all four requests.
     */
    private AuntApiImpl api = new AuntApiImpl();

    /**
     * The course id goes through unchanged; on success the detail reaches showCourse, and on
     * failure the code and message reach showError.
     */
    @Override
    public void loadCourse(String courseId) {
        api.getAuntCourse(courseId, new RequestCallback<CourseDetailBean>() {
            @Override
            public void onSuccess(CourseDetailBean data) {
                // The view is checked when the response arrives rather than when the request is
                // sent, because it can be gone by then.
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showCourse(data);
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
     * Hands the params map to the API without changing it; on success the ResumeOrder goes to
     * showClueResult.
     */
    @Override
    public void submitClue(Map<String, Object> params) {
        api.submitClue(params, new RequestCallback<ResumeOrder>() {
            @Override
            public void onSuccess(ResumeOrder data) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showClueResult(data);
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
     * showLoading comes before the request so the indicator covers the whole call; both callbacks
     * take it down before showing anything.
     */
    @Override
    public void loadGoodsModels(String goodsId) {
        if (getView() != null) {
            getView().showLoading();
        }
        api.getGoodsModels(goodsId, new RequestCallback<GoodsModelBean>() {
            @Override
            public void onSuccess(GoodsModelBean data) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showGoodsModels(data);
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
     * Same sequence as loadGoodsModels: show loading, send, then hide loading and show either the
     * order result or the error.
     */
    @Override
    public void submitAzeroOrder(Map<String, Object> params) {
        if (getView() != null) {
            getView().showLoading();
        }
        api.submitAzeroOrder(params, new RequestCallback<ResumeOrder>() {
            @Override
            public void onSuccess(ResumeOrder data) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showAzeroOrderResult(data);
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
}
