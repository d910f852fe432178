/*
 * Declares the presenter, view and API interfaces for one screen's course, clue, goods-model and
 * Azero-order requests. The presenter starts each request, the API performs it through a callback,
 * and the view receives the outcome.
 */
package com.example.module_study.contract;

import com.example.android.lib_common.model.CourseDetailBean;
import com.example.android.lib_common.model.GoodsModelBean;
import com.example.android.lib_common.model.ResumeOrder;
import com.huiteng.netexpand.callback.RequestCallback;
import com.huiteng.netexpand.base.IModel;
import com.huiteng.netexpand.base.IPresenter;
import com.huiteng.netexpand.base.IView;

import java.util.Map;

public class AuntContracts {

    /**
     * Nothing is returned; each call's result reaches the view later, after the API callback
     * fires.
     */
    public interface AuntPresenter extends IPresenter {
        void loadCourse(String courseId);
        void submitClue(Map<String, Object> params);
        void loadGoodsModels(String goodsId);
        void submitAzeroOrder(Map<String, Object> params);
    }

    /**
     * Each show method pairs with one presenter call of the same subject; failures go to
     * showError, which the presenter calls on this view.
     */
    public interface AuntView extends IView {
        void showCourse(CourseDetailBean detail);
        void showClueResult(ResumeOrder order);
        void showGoodsModels(GoodsModelBean models);
        void showAzeroOrderResult(ResumeOrder order);
    }

    /**
     * Each method reports through its callback: onSuccess with the parsed result, or onError with
     * a code and message.
     */
    public interface AuntApi extends IModel {
        void getAuntCourse(String courseId, RequestCallback<CourseDetailBean> callback);
        void submitClue(Map<String, Object> params, RequestCallback<ResumeOrder> callback);
        void getGoodsModels(String goodsId, RequestCallback<GoodsModelBean> callback);
        void submitAzeroOrder(Map<String, Object> params, RequestCallback<ResumeOrder> callback);
    }
}
