/*
 * Reads and writes the aunt's schedule on the auntinfo schedule path. getSchedule GETs it as an
 * OccupyCalendar. setSchedule PUTs a body the caller has already turned into JSON. Both relay the
 * outcome unchanged to the callback.
 */
package com.example.module_mine.model;

import com.example.android.lib_common.base.BaseModel;
import com.example.android.lib_common.model.OccupyCalendar;
import com.example.android.lib_common.model.ResumeOrder;
import com.example.module_mine.api.ScheduleContract;
import com.huiteng.netexpand.HttpManager;
import com.huiteng.netexpand.callback.RequestCallback;
import com.huiteng.netexpand.request.GetRequest;
import com.huiteng.netexpand.request.PutRequest;

import java.util.Map;

public class ScheduleApiImpl extends BaseModel implements ScheduleContract.Api {
    /**
     * The type goes into the URL itself, so type 2 gives /api/auntinfo/v1/schedule/?type=2. The
     * Integer map still goes through params() after the raw cast.
     */
    @Override
    public void getSchedule(final int type, Map<String, Integer> map, final RequestCallback<OccupyCalendar> callback) {
        HttpManager.request(new GetRequest("/api/auntinfo/v1/schedule/?type=" + type))
                .params((Map) map).execute(new RequestCallback<OccupyCalendar>() {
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
     * Unlike the methods in the other classes, which build their body from a map, this sends the
     * json string as given with no Gson step. The caller must therefore pass well-formed JSON.
     */
    @Override
    public void setSchedule(String json, final RequestCallback<ResumeOrder> callback) {
        HttpManager.request(new PutRequest("/api/auntinfo/v1/schedule/").body(json))
                .execute(new RequestCallback<ResumeOrder>() {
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
