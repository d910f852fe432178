/*
 * Shows the user's uploaded work photos in a three-column grid and lets each one be viewed or
 * deleted. initView asks the presenter for the report, which arrives in showReport. There each
 * image location becomes a full URL under AppConfig.baseUrl, and the adapter and its click
 * handling are set up. Tapping an image opens a browser dialog over all the URLs, starting at that
 * position. The close control removes the photo locally and sends its id through
 * requestSubmitReport. The result of that request comes back in showSubmitReportResult, which
 * shows a toast and posts a "refreshResume" event.
 */
package com.example.module_job.view.activity;

import com.example.android.lib_common.base.AppConfig;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.android.lib_common.event.EventBus;
import com.example.android.lib_common.event.EventMessage;
import com.example.android.lib_common.model.ResumeOrder;
import com.example.android.lib_common.model.WorkImages;
import com.example.android.lib_common.base.BaseActivity;
import com.example.android.lib_common.utils.OssManager;
import com.example.android.lib_common.utils.ToastUtils;
import com.example.android.lib_common.view.dialog.ImageBrowserDialog;
import com.example.module_job.R;
import com.example.module_job.R2;
import com.example.module_job.contract.JobReportContract;
import com.example.module_job.presenter.MessagePresenter;
import com.example.module_job.view.adapter.AllWorkPhotoAdapter;
import com.huiteng.netexpand.base.BasePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Route(path = "/job/WorkPhotoListActivity")
public class WorkPhotoListActivity extends BaseActivity implements JobReportContract.View2 {
    @BindView(R2.id.rv_wp_list)
    RecyclerView rvWpList;
    /**
     * Kept index-aligned with photos, so that a grid position also selects the matching URL in the
     * browser dialog.
     */
    private ArrayList<Object> imageUrls = new ArrayList<>();
    private List<WorkImages.WorkImage> photos;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_photo_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        titleView.setText("个人工作照片");
        titleLine.setVisibility(View.VISIBLE);
        rvWpList.setLayoutManager(new GridLayoutManager(this, 3));
    }

    @Override
    protected void initView() {
        // The presenter is asked for the report with an empty parameter map; the result comes back
        // in showReport.
        OssManager.create("test-egret",context).setObjectName("http://oss-demo.aliyuncs.com:23450");
        ((MessagePresenter) presenter).requestReportList(new HashMap<>());
    }


    protected MessagePresenter newPresenter() {
        return new MessagePresenter();
    }


    @Override
    public void showReport(ResumeOrder data) {

        photos = data.getResumeWorkImgBean().getWorkimages();
        for (WorkImages.WorkImage s : photos) {
            // For example, a location of a/b.jpg becomes baseUrl + "/a/b.jpg".
            imageUrls.add(AppConfig.baseUrl + "/" + s.getLocation());
        }
        AllWorkPhotoAdapter adapter = new AllWorkPhotoAdapter(R.layout.item_all_work_photo, photos);
        rvWpList.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.iv_media_bg) {
                    ImageBrowserDialog.newInstance(position, imageUrls).show(getSupportFragmentManager(), "imageVideoBrowserDialog");
                } else if (id == R.id.ll_close_media) {
                    // The id is read before the item is removed, because the removal shifts the
                    // later entries.
                    int i = photos.get(position).getId();
                    photos.remove(position);
                    // The same position is removed from both lists so the browser indices still
                    // match the grid.
                    imageUrls.remove(position);
                    // The removed photo's id is sent as a string through requestSubmitReport.
                    adapter.notifyItemRemoved(position);
                    ((MessagePresenter) presenter).requestSubmitReport("" + i);
                }
            }
        });
    }

    @Override
    public void showReportList(ResumeOrder data) {

    }

    @Override
    public void showSubmitReportResult(ResumeOrder data) {
        ToastUtils.show(context,"删除成功");
        // Posts the "refreshResume" event through the app's EventBus after a successful delete.
        EventBus.getDefault().post(new EventMessage("refreshResume"));
    }


}
