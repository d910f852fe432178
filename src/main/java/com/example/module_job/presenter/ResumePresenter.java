/*
 * Loads jobs through one repository in three ways: a parameter map for a list, a parameter map for
 * a detail, and a keyword search. The two map-based calls each return a single QuestionItem, while
 * the keyword search returns a List of QuestionItem. All three show a loading indicator when a
 * view is attached and hide it in both callbacks. Their results go to showJobDetail, showJobItem
 * and showJobList in that order.
 */
package com.example.module_job.presenter;

import com.example.android.lib_common.model.QuestionItem;
import com.example.module_job.contract.JobListContract;
import com.example.module_job.remote.AuntWorkInfoRepo;
import com.huiteng.netexpand.base.BasePresenter;
import com.huiteng.netexpand.callback.RequestCallback;

import java.util.List;
import java.util.Map;

public class ResumePresenter extends BasePresenter<JobListContract.View2> implements JobListContract.Presenter {
    private AuntWorkInfoRepo repository;

    public ResumePresenter() {
        repository = new AuntWorkInfoRepo();
    }

    @Override
    public void requestJobList(Map<String, String> params) {
        if (getView() != null) {
            getView().showLoading();
        }
        // Although this is the list request, the callback is typed to a single QuestionItem, and
        // it goes to showJobDetail.
        repository.loadJobList(params, new RequestCallback<QuestionItem>() {
            @Override
            public void onSuccess(QuestionItem info) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showJobDetail(info);
                }
            }

            @Override
            public void onError(int code, String message) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showError(code, message);
                }
            }
        });
    }

    @Override
    public void requestJobDetail(Map<String, String> params) {
        if (getView() != null) {
            getView().showLoading();
        }
        // The detail request also yields one QuestionItem, which is shown through showJobItem.
        repository.loadJobDetail(params, new RequestCallback<QuestionItem>() {
            @Override
            public void onSuccess(QuestionItem info) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showJobItem(info);
                }
            }

            @Override
            public void onError(int code, String message) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showError(code, message);
                }
            }
        });
    }

    @Override
    public void requestJobListByKeyword(String keyword) {
        if (getView() != null) {
            getView().showLoading();
        }
        // The keyword is passed on unchanged. Only this request returns a list, which goes whole
        // to showJobList.
        repository.loadJobListByKeyword(keyword, new RequestCallback<List<QuestionItem>>() {
            @Override
            public void onSuccess(List<QuestionItem> info) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showJobList(info);
                }
            }

            @Override
            public void onError(int code, String message) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showError(code, message);
                }
            }
        });
    }
}
