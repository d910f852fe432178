/*
 * Shows a two-column grid of options and returns what the user picks to the calling activity
 * through setResult. Callers launch it with one of the static start methods, passing a type, a
 * choice mode, a title and, optionally, a certificate list. initData reads these extras and sends
 * one ResumePresenter request chosen by type. The presenter's show callbacks fill surveyItems and
 * rebuild the adapter. The click listener then toggles items, tracks the selection and enables the
 * save view once something is chosen. onViewClicked packs the selection into the result intent.
 */
package com.example.module_job.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.android.lib_common.base.BaseActivity;
import com.example.android.lib_common.model.CertificateSettings;
import com.example.android.lib_common.model.OptionItem;
import com.example.android.lib_common.model.QuestionItem;
import com.example.android.lib_common.utils.ToastUtils;
import com.example.module_job.R;
import com.example.module_job.R2;
import com.example.module_job.contract.JobListContract;
import com.example.module_job.presenter.ResumePresenter;
import com.example.module_job.view.adapter.JobSurveyAdapter;
import com.huiteng.netexpand.base.BasePresenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChooseTypeActivity extends BaseActivity implements JobListContract.View2 {

    @BindView(R2.id.rv_choose) RecyclerView rvChoose;
    @BindView(R2.id.tv_save) TextView tvSave;
    /**
     * Chooses which presenter request initData sends (0 to 3). The value 1 also turns on the
     * duplicate-certificate check in the click listener.
     */
    private int type;
    /**
     * 0 means single choice with a plain String title. Any other value means multi-choice, with
     * the title read as a CharSequence.
     */
    private int choiceMode;
    private List<OptionItem> surveyItems;
    private JobSurveyAdapter adapter;
    private List<CertificateSettings.Certificate> certificates;
    //保存选中的数据
    private List<QuestionItem> selectedItems = new ArrayList<>();
    /**
     * Stays -1 until an item is chosen in single-choice mode. In multi-choice mode it is returned
     * unchanged.
     */
    private int selectedId = -1;
    private String selectedValue;

    {
        // Starts as an empty list so showJobList can append to it. showJobDetail and showJobItem
        // replace it with the item's own content list.
        surveyItems = new ArrayList<>();
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_type;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        titleLine.setVisibility(View.VISIBLE);
        rvChoose.setLayoutManager(new GridLayoutManager(context,2));
        // Save starts disabled. The click listener enables it as soon as one option is chosen and
        // disables it again when none is.
        tvSave.setClickable(false);
        // Both extras default to -1 when absent. A type of -1 matches no branch below, so no
        // request is sent and the grid stays empty.
        this.type = getIntent().getIntExtra("type",-1);
        this.choiceMode = getIntent().getIntExtra("choices",-1);
        // Only startWithCertificates puts this extra. From the other start methods it is null, and
        // the duplicate check is skipped.
        certificates = (List<CertificateSettings.Certificate>) getIntent().getSerializableExtra("certificates");
        // choiceMode 0 is single choice with a plain title, otherwise the title may be styled
        if (choiceMode == 0){
            String title = getIntent().getStringExtra("title");
            titleView.setText(title);
        }else {
            CharSequence stylefulTitle = getIntent().getCharSequenceExtra("title");
            titleView.setText(stylefulTitle);
        }

        // 0 requests the job list, 1 the job detail, and 2 and 3 both request a keyword list with
        // the type itself as the keyword ("2" or "3"). Any other type requests nothing.
        if (type == 0){
            ((ResumePresenter) presenter).requestJobList(new HashMap<>());
        }else if (type == 1){
            ((ResumePresenter) presenter).requestJobDetail(new HashMap<>());
        } else if (type == 2){
            ((ResumePresenter) presenter).requestJobListByKeyword(type + "");
        }else if (type == 3){
            ((ResumePresenter) presenter).requestJobListByKeyword(type + "");
        }
    }

    @OnClick(R2.id.tv_save)
    public void onViewClicked() {
        // In single mode the selection is sent as id and value. In multi mode it goes under
        // "skill" as the selectedItems list, while the other extras keep their defaults (-1, null
        // or an empty list).
        Intent intent = new Intent();
        intent.putExtra("id",selectedId);
        intent.putExtra("value",selectedValue);
        intent.putExtra("skill", (Serializable) selectedItems);
        setResult(Activity.RESULT_OK,intent);
        finish();
    }

    public static void startWithTitle(Activity activity,int type,int choiceType,String title,int requestCode){
        Intent intent = new Intent(activity,ChooseTypeActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("choices",choiceType);
        // A plain String title, read back with getStringExtra when choiceType is 0.
        intent.putExtra("title",title);
        activity.startActivityForResult(intent,requestCode);
    }

    public static void startWithCertificates(Activity activity,int type, int choiceType,
                                             String title, List<CertificateSettings.Certificate> certificates,int requestCode){
        Intent intent = new Intent(activity,ChooseTypeActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("choices",choiceType);
        intent.putExtra("title",title);
        // putExtra needs a Serializable here, so the list passed in must really be serializable at
        // runtime.
        intent.putExtra("certificates", (Serializable) certificates);
        activity.startActivityForResult(intent,requestCode);
    }

    public static void startWithStyledTitle(Activity activity, int type,
                                            int choiceType, CharSequence stylefulTitle, int requestCode){
        Intent intent = new Intent(activity,ChooseTypeActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("choices",choiceType);
        // A styled title such as Html output, read back with getCharSequenceExtra when choiceType
        // is not 0.
        intent.putExtra("title",stylefulTitle);
        activity.startActivityForResult(intent,requestCode);
    }

    protected ResumePresenter newPresenter() {
        return new ResumePresenter();
    }

    @Override
    public void showJobDetail(QuestionItem jobItem) {
        // A null item is ignored, which leaves the previous grid in place.
        if (jobItem != null){
            surveyItems = jobItem.getContentList();
            initAdapter(surveyItems);
        }
    }

    @Override
    public void showJobItem(QuestionItem jobItem) {
        if (jobItem != null){
            surveyItems = jobItem.getContentList();
            initAdapter(surveyItems);
        }
    }

    @Override
    public void showJobList(List<QuestionItem> itemList) {
        // Each QuestionItem becomes an OptionItem built from its id and name, appended to
        // surveyItems. Repeated calls therefore add to what is already shown.
        if (itemList != null){
            for (int i = 0; i < itemList.size(); i++) {
                surveyItems.add(new OptionItem(itemList.get(i).getId(),itemList.get(i).getName()));
            }
            initAdapter(surveyItems);
        }
    }

    private void initAdapter(List<OptionItem> items){
        // A new adapter is built on every call. The listener indexes surveyItems, which is the
        // same list every caller passes in.
        adapter = new JobSurveyAdapter(R.layout.item_job_survey,items);
        rvChoose.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OptionItem item = surveyItems.get(position);
                // The button at the clicked position is recolored directly, so the change shows
                // before any notifyDataSetChanged.
                Button btnView = (Button) adapter.getViewByPosition(rvChoose,position,R.id.bt_job_survey);
                // In certificate mode, an option whose value equals the name of an already added
                // certificate shows a toast. It then returns before any toggling happens.
                if (type == 1 && certificates != null){
                    for (CertificateSettings.Certificate c : certificates){
                        if (item.getValue().equals(c.getCertificateName())){
                            ToastUtils.show(context, "该证书已被添加");
                            return;
                        }
                    }
                }
                if (item.isChoose()){
                    btnView.setBackgroundResource(R.drawable.bg_shape_f5f5f5);
                    btnView.setTextColor(Color.parseColor("#909090"));
                    item.setChoose(false);
                }else {
                    btnView.setBackgroundResource(R.drawable.bg_shape_fff1e5);
                    btnView.setTextColor(Color.parseColor("#FF7103"));
                    item.setChoose(true);
                }
                // In single mode, choosing an item clears every other item. Unchoosing an item
                // leaves the others as they are. Example: A is chosen and B is clicked, so B
                // becomes chosen, A and C are set false, and the refresh redraws A's button.
                if (choiceMode == 0){
                    for (int i = 0; i < surveyItems.size(); i++) {
                        if (i != position && item.isChoose()){
                            surveyItems.get(i).setChoose(!item.isChoose());
                        }
                    }
                    adapter.notifyDataSetChanged();
                    if (item.isChoose()){
                        // On deselect, selectedId and selectedValue keep their old values, but
                        // save is disabled so they cannot be returned.
                        selectedId = surveyItems.get(position).getId();
                        selectedValue = surveyItems.get(position).getValue();
                        tvSave.setAlpha(1);
                        tvSave.setClickable(true);
                    }else {
                        tvSave.setAlpha(0.4f);
                        tvSave.setClickable(false);
                    }
                }else {
                    // In multi mode an id is toggled in or out of selectedItems. Membership is
                    // matched by id, not by object.
                    int id = surveyItems.get(position).getId();
                    String name = surveyItems.get(position).getValue();
                    boolean alreadySelected = false;
                    for (QuestionItem selected : selectedItems) {
                        if (selected.getId() == id) {
                            alreadySelected = true;
                            break;
                        }
                    }
                    // A removal deletes the first entry with that id and returns at once. This
                    // skips the notifyDataSetChanged and save update further down; save is
                    // disabled only when the list becomes empty.
                    if (alreadySelected){
                        for (int i = 0; i < selectedItems.size(); i++) {
                            if (id == selectedItems.get(i).getId()){
                                selectedItems.remove(i);
                                if (selectedItems.size() == 0){
                                    tvSave.setAlpha(0.4f);
                                    tvSave.setClickable(false);
                                }
                                return;
                            }
                        }
                    }else {
                        selectedItems.add(new QuestionItem(id, name));
                    }
                    // After an add the list holds at least one item, so save becomes enabled.
                    if (selectedItems.size() == 0){
                        tvSave.setAlpha(0.4f);
                        tvSave.setClickable(false);
                    }else {
                        tvSave.setAlpha(1);
                        tvSave.setClickable(true);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

}
