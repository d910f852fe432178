/*
 * Renders one row per goods spec, each holding a TagFlowLayout of that spec's values built by
 * NormTagAdapter. The map passed in keys chosen values by spec title, and binding marks the value
 * whose name matches as selected. Tag taps go to one static listener set through
 * setOnNormClickListener and shared by every instance.
 */
package com.example.module_study.view.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.android.lib_common.model.GoodsModelBean.GoodsSpec;
import com.example.android.lib_common.model.GoodsModelBean.GoodsSpec.GoodsSpecValue;
import com.example.module_study.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 课程规格适配器
 */
public class CourseNormAdapter extends BaseQuickAdapter<GoodsSpec, BaseViewHolder> {

    /**
     * Static, so registering a listener replaces the one used by all instances, and it stays
     * referenced until another is set.
     */
    private static OnNormClickListener clickListener;//规格点击监听
    /**
     * May be null, in which case no tag starts selected.
     */
    private HashMap<String, GoodsSpecValue> selectedNorms;//已选择好了的规格

    public CourseNormAdapter(int layoutResId, @Nullable List<GoodsSpec> data, HashMap<String, GoodsSpecValue> selectedNorms) {
        super(layoutResId, data);
        this.selectedNorms = selectedNorms;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GoodsSpec item) {
        //加载规格标签名
        helper.setText(R.id.tv_title, item.getTitle());

        TagFlowLayout mFlowLayout = helper.getView(R.id.flowLayout);

        //填充规格选项
        NormTagAdapter normTagAdapter = new NormTagAdapter(mContext,  item.getValueList());

        //加载规格标签
        mFlowLayout.setAdapter(normTagAdapter);

        // Matching is by spec title, then by value name: for an entry titled Size chosen as L over
        // values S, M, L, the loop reaches j = 2 and preselects index 2. Each match replaces the
        // earlier selection, so the last matching index wins.
        if (selectedNorms != null) {
            for (Map.Entry<String, GoodsSpecValue> entry : selectedNorms.entrySet()) {
                if (entry.getKey().equals(item.getTitle())) {
                    List<GoodsSpecValue> normValues = item.getValueList();
                    for (int j = 0; j < normValues.size(); j++) {
                        if (entry.getValue().getName().equals(normValues.get(j).getName())) {
                            normTagAdapter.setSelectedList(new int[]{j});
                        }
                    }
                }
            }
        }

        //添加标签点击监听
        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {

                // The tapped tag's index within this spec is passed first and the row's layout
                // position second.
                if (clickListener != null) {
                    clickListener.onNormSelected(position, helper.getLayoutPosition());
                }

                return false;
            }
        });
    }

    public interface OnNormClickListener {
        void onNormSelected(int itemPosition, int normPosition);
    }

    public static void setOnNormClickListener(OnNormClickListener listener) {
        clickListener = listener;
    }
}
