package com.example.module_mine.model;

import com.example.android.lib_common.base.BasePresenter;
import com.example.android.lib_common.model.OccupyCalendar;
import com.example.android.lib_common.model.ResumeOrder;
import com.example.module_mine.api.ScheduleContract;
import com.huiteng.netexpand.HttpManager;
import com.huiteng.netexpand.callback.HttpCallback;
import com.huiteng.netexpand.request.GetRequest;
import com.huiteng.netexpand.request.PutRequest;

import java.util.Map;

public class ScheduleApiImpl extends BasePresenter implements ScheduleContract.Api {
    @Override
    public void getSchedule(final int type, Map<String, Integer> map, final HttpCallback<OccupyCalendar> callback) {
        // The type is concatenated into the URL, so type 2 gives
        // "/api/auntinfo/v1/schedule/?type=2". The raw (Map) cast lets the Integer-valued map
        // reach params(), and its values are not turned into strings here.
        HttpManager.create(new GetRequest("/api/auntinfo/v1/schedule/?type=" + type))
                .params((Map) map).execute(new HttpCallback<OccupyCalendar>() {
            @Override
            public void onSuccess(OccupyCalendar result) {
                callback.onSuccess(result);
            }

            @Override
            public void onError(int status, String errorMessage) {
                callback.onError(status, errorMessage);
            }
        });
    }

    /**
     * The json string is sent verbatim as the PUT body. Building and validating it is the caller's
     * job.
     */
    @Override
    public void setSchedule(String json, final HttpCallback<ResumeOrder> callback) {
        HttpManager.create(new PutRequest("/api/auntinfo/v1/schedule/").body(json))
                .execute(new HttpCallback<ResumeOrder>() {
                    @Override
                    public void onSuccess(ResumeOrder result) {
                        callback.onSuccess(result);
                    }

                    @Override
                    public void onError(int status, String errorMessage) {
                        callback.onError(status, errorMessage);
                    }
                });
    }
}
