/*
 * Edits two id lists, skills and services, each shown as removable chips in its own ChipGroup.
 * initView asks RecordPresenter for the current detail, and showJobDetail seeds both lists and
 * their chips. Tapping the skill or service label opens ChooseTypeActivity in multi-choice mode;
 * onActivityResult merges the returned items, skipping ids already present. Save sends both lists
 * as JSON arrays, and showApplyResult closes the screen with RESULT_OK. Each id list and its chip
 * group are changed together, so they stay in step.
 */
package com.example.module_job.view.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.android.lib_common.base.BaseActivity;
import com.example.android.lib_common.model.QuestionItem;
import com.example.android.lib_common.model.ResumeOrder;
import com.example.android.lib_common.model.SkillsAndServices;
import com.example.android.lib_common.utils.ToastUtils;
import com.example.module_job.R;
import com.example.module_job.R2;
import com.example.module_job.contract.JobDetailContract;
import com.example.module_job.presenter.RecordPresenter;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.huiteng.netexpand.base.BasePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class EditSkillActivity extends BaseActivity implements JobDetailContract.View2 {

    @BindView(R2.id.chip_group_skill)
    ChipGroup chipGroupSkill;
    @BindView(R2.id.tv_skill)
    TextView tvSkill;
    @BindView(R2.id.chip_group_service)
    ChipGroup chipGroupService;
    @BindView(R2.id.tv_service)
    TextView tvService;
    @BindView(R2.id.tv_save)
    TextView tvSave;
    /**
     * Holds the ids behind the chips in chipGroupSkill; serviceIds does the same for
     * chipGroupService. Save sends these lists, not the chips.
     */
    private List<Integer> skillIds = new ArrayList<>();
    private List<Integer> serviceIds = new ArrayList<>();

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_skill;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        titleView.setText("我的技能");
    }

    @Override
    protected void initView() {
        ((RecordPresenter) presenter).requestJobDetail(new HashMap<>());
    }

    // type 0 puts the chip under skills, any other value under services
    private Chip createChip(int id, String name, int type) {
        Chip chip = new Chip(context);
        chip.setTextAppearance(R.style.ClipText);
        chip.setText(name);
        chip.setChipCornerRadius(20);
        chip.setChipBackgroundColor(ColorStateList.valueOf(Color.parseColor("#ff7103")));
        chip.setCloseIconVisible(true);
        chip.setCloseIconTint(ColorStateList.valueOf(Color.parseColor("#ffffff")));
        chip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the chip body only shows its text. Removing a chip needs the close icon.
                ToastUtils.show(context, chip.getText().toString());
            }
        });
        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // id and type are captured when the chip is created, so each chip removes its own
                // id from the matching list.
                if (type == 0) {
                    removeChip(chip, chipGroupSkill, id, skillIds);
                } else {
                    removeChip(chip, chipGroupService, id, serviceIds);
                }
            }
        });
        return chip;
    }

    private void removeChip(Chip chip, ChipGroup group, int id, List<Integer> idList) {
        // Removal is refused while the list holds one id, so a seeded list keeps at least one
        // entry. Example: skillIds [4, 7], closing chip 7 leaves [4] and removes that chip.
        if (idList.size() == 1) {
            ToastUtils.show(context, "至少保留一项");
            return;
        }
        for (int i = 0; i < idList.size(); i++) {
            // The Integer is unboxed here, so ids are compared by value.
            if (idList.get(i) == id) {
                idList.remove(i);
            }
        }
        group.removeView(chip);
        // The group is hidden only when its last chip has been removed.
        if (group.getChildCount() == 0) {
            group.setVisibility(View.GONE);
        } else {
            group.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R2.id.tv_skill, R2.id.tv_service, R2.id.tv_save})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_skill) {
            // Type 2 with choice mode 1 opens a multi-choice keyword list. Request code 2000, or
            // 2001 for services, routes the result in onActivityResult.
            ChooseTypeActivity.startWithStyledTitle(this, 2, 1,
                    Html.fromHtml("掌握技能  <font color='#909090'>(可多选)</font>"), 2000);
        } else if (id == R.id.tv_service) {
            ChooseTypeActivity.startWithStyledTitle(this, 3, 1,
                    Html.fromHtml("服务内容  <font color='#909090'>(可多选)</font>"), 2001);
        } else if (id == R.id.tv_save) {
            try {
                // Example: skillIds [3, 5] and serviceIds [8] are sent as
                // {"skill_id":[3,5],"service_id":[8]}.
                JSONObject object = new JSONObject();
                JSONArray skillArray = new JSONArray();
                for (Integer i : skillIds) {
                    skillArray.put(i);
                }

                JSONArray serviceArray = new JSONArray();
                for (Integer i : serviceIds) {
                    serviceArray.put(i);
                }
                object.put("skill_id", skillArray);
                object.put("service_id", serviceArray);
                ((RecordPresenter) presenter).requestJobDetailById(object.toString());
            } catch (Exception e) {
                // If building the JSON throws, the error is only printed and nothing is sent.
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than OK is ignored, and data is not read.
        if (resultCode == RESULT_OK) {
            List<QuestionItem> selectedItems;
            switch (requestCode) {
                case 2000:
                    // Both request codes read the "skill" extra, because ChooseTypeActivity
                    // returns its multi-choice picks under that key.
                    selectedItems = (List<QuestionItem>) data.getSerializableExtra("skill");
                    for (int i = 0; i < selectedItems.size(); i++) {
                        // contains matches the boxed id by value, so an id already shown gets no
                        // second chip.
                        if (!skillIds.contains(selectedItems.get(i).getId())){
                            skillIds.add(selectedItems.get(i).getId());
                            chipGroupSkill.addView(createChip(selectedItems.get(i).getId(),
                                    selectedItems.get(i).getName(), 0));
                        }
                    }
                    break;
                case 2001:
                    selectedItems = (List<QuestionItem>) data.getSerializableExtra("skill");
                    for (int i = 0; i < selectedItems.size(); i++) {
                        if (!serviceIds.contains(selectedItems.get(i).getId())){
                            serviceIds.add(selectedItems.get(i).getId());
                            chipGroupService.addView(createChip(selectedItems.get(i).getId(),
                                    selectedItems.get(i).getName(), 1));
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void showJobDetail(ResumeOrder resumeOrder) {
        // Ids from the server are appended as they come, without the contains check used in
        // onActivityResult.
        SkillsAndServices item = resumeOrder.getResumeSkillBean();
        if (item != null) {
            List<SkillsAndServices.Skill> skillList = item.getMasterSkills();
            if (skillList != null && skillList.size() > 0) {
                for (SkillsAndServices.Skill s : skillList) {
                    skillIds.add(s.getId());
                    chipGroupSkill.addView(createChip(s.getId(), s.getName(), 0));
                }
            }
            List<SkillsAndServices.ServiceItem> serviceList = item.getServiceContent();
            if (serviceList != null && serviceList.size() > 0) {
                for (SkillsAndServices.ServiceItem s : serviceList) {
                    serviceIds.add(s.getId());
                    chipGroupService.addView(createChip(s.getId(), s.getName(), 1));
                }
            }
        }
        // Both groups are made visible even when item is null or a list is empty.
        chipGroupSkill.setVisibility(View.VISIBLE);
        chipGroupService.setVisibility(View.VISIBLE);
    }

    @Override
    public void showApplyResult(ResumeOrder param) {
        // Signals success to the caller without any result data.
        setResult(RESULT_OK);
        finish();
    }

    protected RecordPresenter newPresenter() {
        return new RecordPresenter();
    }
}
