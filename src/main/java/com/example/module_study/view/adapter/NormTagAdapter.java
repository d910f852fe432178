/*
 * Supplies the views for one spec's values inside a TagFlowLayout. getView inflates a new tag for
 * each position with the value name and an optional label, and the flow layout's onSelected and
 * unSelected callbacks restyle that tag, so its look follows the layout's selection state rather
 * than any field of the value.
 */
package com.example.module_study.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.android.lib_common.model.GoodsModelBean.GoodsSpec.GoodsSpecValue;
import com.example.module_study.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class NormTagAdapter extends TagAdapter {

    private Context context;
    /**
     * The same list given to the superclass; positions passed to getView and to the selection
     * callbacks index into it.
     */
    List<GoodsSpecValue> norms;

    /**
     * Package-private, so only classes in this package such as CourseNormAdapter can create it.
     */
    NormTagAdapter(Context context, List<GoodsSpecValue> datas) {
        super(datas);

        this.context = context;
        this.norms = datas;
    }

    @Override
    public View getView(FlowLayout parent, int position, Object o) {
        // A new view is inflated for every position with no reuse, and attachToRoot is false so
        // the flow layout adds it itself.
        final View view = LayoutInflater.from(context).inflate(R.layout.item_norm_layout, parent, false);
        //标签
        TextView tv_course_label = view.findViewById(R.id.tv_course_label);
        //规格
        TextView tv_course_name = view.findViewById(R.id.tv_course_name);

        tv_course_name.setText(norms.get(position).getName());

        String label = norms.get(position).getLabel();
        if (label != null && !TextUtils.isEmpty(label)) {
            tv_course_label.setText(label);
            tv_course_label.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the label's space in the layout.
            tv_course_label.setVisibility(View.INVISIBLE);
        }

        return view;
    }

    /**
     * 当前标签被选中回调
     */
    @Override
    public void onSelected(int position, View view) {
        super.onSelected(position, view);

        String label = norms.get(position).getLabel();

        //标签
        TextView tv_course_label = view.findViewById(R.id.tv_course_label);
        //规格
        TextView tv_course_name = view.findViewById(R.id.tv_course_name);

        tv_course_name.setBackgroundResource(R.drawable.bg_shape_fff1e5_2);
        tv_course_name.setTextColor(Color.parseColor("#ff7103"));

        // A tag without a label only restyles its name; the hidden label view is left as it is.
        if (label != null && !TextUtils.isEmpty(label)) {
            tv_course_label.setBackgroundResource(R.drawable.iv_selected);
            tv_course_label.setTextColor(Color.parseColor("#ffffff"));
        }
    }

    /**
     * 当前标签被取消选中回调
     */
    @Override
    public void unSelected(int position, View view) {
        super.unSelected(position, view);

        String label = norms.get(position).getLabel();

        //标签
        TextView tv_course_label = view.findViewById(R.id.tv_course_label);
        //规格
        TextView tv_course_name = view.findViewById(R.id.tv_course_name);

        // Mirrors onSelected with the unselected background and colors, so deselecting reverses
        // each change that onSelected made.
        tv_course_name.setBackgroundResource(R.drawable.bg_shape_f5f5f5_2);
        tv_course_name.setTextColor(Color.parseColor("#2d2d2d"));

        if (label != null && !TextUtils.isEmpty(label)) {
            tv_course_label.setBackgroundResource(R.drawable.iv_unselected);
            tv_course_label.setTextColor(Color.parseColor("#ff7103"));
        }
    }
}
