/*
 * Reads and writes schedule data through ScheduleApiImpl for a ScheduleContract view. getSchedule
 * passes a year plus a map of Integer parameters and delivers an OccupyCalendar to showSchedule.
 * setSchedule sends a single date string and delivers a ResumeOrder to showSetResult. Both wrap
 * the request in showLoading and hideLoading and report failures through showError, with each view
 * call guarded by a null check on getView() at reply time.
 */
package com.example.module_mine.presenter;

import com.example.android.lib_common.model.OccupyCalendar;
import com.example.android.lib_common.model.ResumeOrder;
import com.example.module_mine.api.ScheduleContract;
import com.example.module_mine.model.ScheduleApiImpl;
import com.huiteng.netexpand.base.BasePresenter;
import com.huiteng.netexpand.callback.RequestCallback;

import java.util.Map;

public class CouponPresenter extends BasePresenter<ScheduleContract.ScheduleView>
        implements ScheduleContract.Presenter {

    private ScheduleApiImpl model = new ScheduleApiImpl();

    @Override
    public void getSchedule(int year, Map<String, Integer> params) {
        if (getView() != null) getView().showLoading();
        model.getSchedule(year, params, new RequestCallback<OccupyCalendar>() {
            @Override
            public void onSuccess(OccupyCalendar data) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showSchedule(data);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showError(code, msg);
                }
            }
        });
    }

    @Override
    public void setSchedule(String date) {
        if (getView() != null) getView().showLoading();
        model.setSchedule(date, new RequestCallback<ResumeOrder>() {
            @Override
            public void onSuccess(ResumeOrder data) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showSetResult(data);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showError(code, msg);
                }
            }
        });
    }
}
