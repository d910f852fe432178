package com.example.module_mine.api;

import com.example.android.lib_common.model.OccupyCalendar;
import com.example.android.lib_common.model.ResumeOrder;
import com.huiteng.netexpand.base.BaseModel;
import com.huiteng.netexpand.base.BasePresenter;
import com.huiteng.netexpand.base.BaseView;
import com.huiteng.netexpand.callback.ResultCallback;

import java.util.Map;

public class ScheduleContract {

    public interface ScheduleView extends BaseView {

        void onLoadSchedule(OccupyCalendar result);

        void onCancelSchedule(ResumeOrder result);
    }

    public interface Listener extends BasePresenter {
        /**
         * month and the Integer-valued filters have the same types as Api.loadSchedule's
         * parameters.
         */
        void onLoadSchedule(int month, Map<String, Integer> filters);

        /**
         * Cancellation takes a bare id string rather than a parameter map, unlike every other
         * request here.
         */
        void onCancelSchedule(String id);
    }

    public interface Api extends BaseModel {

        void loadSchedule(int month, Map<String, Integer> filters, ResultCallback<OccupyCalendar> callback);

        void cancelSchedule(String id, ResultCallback<ResumeOrder> callback);
    }
}
