/*
 * Lets the user pick one work type from a two-column grid, saves the choice to the server, and
 * returns it to the caller. initView builds a fixed list of six WorkItems, each with an icon, a
 * selected icon, a server id and a label. Its tap handler toggles the tapped item, clears the
 * others, and keeps workId and workName in step, with 999 meaning nothing is chosen. The save
 * button rejects that sentinel and posts work_type_id. On success the activity finishes with
 * RESULT_OK and puts workName and workId in the result intent.
 */
package com.example.module_job.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.android.lib_common.model.ResumeOrder;
import com.example.android.lib_common.model.WorkItem;
import com.example.android.lib_common.base.BaseActivity;
import com.example.android.lib_common.utils.ToastUtils;
import com.example.android.lib_common.view.adapter.WorkTypeAdapter;
import com.example.module_job.R;
import com.example.module_job.R2;
import com.huiteng.netexpand.HttpManager;
import com.huiteng.netexpand.callback.RequestCallback;
import com.huiteng.netexpand.request.PostRequest;
import com.huiteng.netexpand.util.GsonProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

// 选择从事工种界面
public class EditWorkActivity extends BaseActivity {
    @BindView(R2.id.rv_type_work)
    RecyclerView rvTypeWork;
    @BindView(R2.id.bt_save_work)
    Button btSaveWork;
    private List<WorkItem> workTypes=new ArrayList<>();
    /**
     * 999 is the "no type selected" sentinel. The tap handler restores it on deselect, and the
     * save button checks for it.
     */
    private int workId=999;
    private String workName;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_work;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        titleView.setText("选择从事工种");
        titleLine.setVisibility(View.VISIBLE);
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        rvTypeWork.setLayoutManager(gridLayoutManager);
    }

    @Override
    protected void initView() {
        // The numeric ids are the values sent as work_type_id, for example 15 for 产康. The order of
        // the adds sets the order of the grid cells.
        workTypes.add(new WorkItem(R.mipmap.iv_maternity_matron, R.mipmap.iv_maternity_matrond, 1, "月嫂"));
        workTypes.add(new WorkItem(R.mipmap.iv_early_child_education, R.mipmap.iv_early_child_educationd, 5, "育婴早教"));
        workTypes.add(new WorkItem(R.mipmap.iv_postpartum_recovery, R.mipmap.iv_postpartum_recoveryd, 15, "产康"));
        workTypes.add(new WorkItem(R.mipmap.iv_lactation, R.mipmap.iv_lactationd, 10, "催乳"));
        workTypes.add(new WorkItem(R.mipmap.iv_nanny, R.mipmap.iv_nannyd, 25, "保姆护工"));
        workTypes.add(new WorkItem(R.mipmap.iv_manipulation, R.mipmap.iv_manipulationd, 20, "小儿推拿"));
        WorkTypeAdapter workTypeAdapter = new WorkTypeAdapter(R.layout.item_work_type,workTypes);
        rvTypeWork.setAdapter(workTypeAdapter);
        workTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                WorkItem workItem = workTypes.get(position);
                // Shows or hides the tapped cell's highlight at once. The notifyDataSetChanged at
                // the end then redraws every cell from the choose flags.
                ImageView ivWorkBgd = (ImageView) adapter.getViewByPosition(rvTypeWork, position,
                        R.id.iv_work_bgd);
                if (workItem.isChoose()) {
                    ivWorkBgd.setVisibility(View.GONE);
                    workItem.setChoose(false);
                }else{
                    ivWorkBgd.setVisibility(View.VISIBLE);
                    workItem.setChoose(true);
                }
                // Other items are cleared only when the tapped item has just become chosen, which
                // keeps at most one selection. For example, if item 0 is chosen and the user taps
                // item 2, item 2 turns true and item 0 is set to false. Tapping a chosen item only
                // unchooses that item.
                for(int i=0;i<workTypes.size();i++){
                    if(i!=position){
                        if(workItem.isChoose()) {
                            workTypes.get(i).setChoose(!workItem.isChoose());
                        }
                    }
                }
                // Mirrors the selection into the fields that the save button reads. Deselecting
                // resets them to 999 and an empty name.
                if(workItem.isChoose()){
                    workId = workItem.getWorkID();
                    workName=workItem.getWorkName();
                }else{
                    workId=999;
                    workName="";
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R2.id.bt_save_work})
    public void onViewClicked(View view) {
        if (view.getId()==R.id.bt_save_work){
            // Stops before any request when no type is chosen.
            if(workId==999){
                ToastUtils.show(context,"请选择工种");
                return;
            }
            showLoading();
            HashMap<String, Object> map = new HashMap<>();
            map.put("work_type_id",workId);
            // The body is a JSON object holding just the id, for example {"work_type_id":15}.
            HttpManager.request(new PostRequest("/api/auntinfo/v1/worktype/")
                    .body(GsonProvider.getGson().toJson(map)))
                    .execute(new RequestCallback<ResumeOrder>() {
                        @Override
                        public void onSuccess(ResumeOrder resumeOrder) {
                            // The ResumeOrder response is not read. The result intent takes
                            // workName and workId as they are when the callback runs.
                            hideLoading();
                            Intent intent=new Intent();
                            intent.putExtra("workName",workName);
                            intent.putExtra("workId",workId);
                            setResult(Activity.RESULT_OK,intent);
                            finish();
                        }

                        @Override
                        public void onError(int errorCode, String msg) {
                            // On failure the server's message is shown and the activity stays
                            // open, so the user can try again.
                            hideLoading();
                            ToastUtils.show(context,msg);
                        }
                    });

        }
    }
}
