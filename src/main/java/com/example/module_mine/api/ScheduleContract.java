/*
 * Declares the interfaces for reading and setting a schedule. getSchedule takes an int month and a
 * map of integer filters, and its Api callback yields an OccupyCalendar, the type showSchedule
 * takes; setSchedule takes only a string id and yields a ResumeOrder for showSetResult.
 */
package com.example.module_mine.api;

import com.example.android.lib_common.model.OccupyCalendar;
import com.example.android.lib_common.model.ResumeOrder;
import com.huiteng.netexpand.base.IView;
import com.huiteng.netexpand.base.IModel;
import com.huiteng.netexpand.base.IPresenter;
import com.huiteng.netexpand.callback.RequestCallback;

import java.util.Map;

public class ScheduleContract {

    public interface ScheduleView extends IView {

        void showSchedule(OccupyCalendar result);

        void showSetResult(ResumeOrder result);
    }

    public interface Presenter extends IPresenter {
        void getSchedule(int month, Map<String, Integer> filters);

        void setSchedule(String id);
    }

    public interface Api extends IModel {

        void getSchedule(int month, Map<String, Integer> filters, RequestCallback<OccupyCalendar> callback);

        void setSchedule(String id, RequestCallback<ResumeOrder> callback);
    }
}
