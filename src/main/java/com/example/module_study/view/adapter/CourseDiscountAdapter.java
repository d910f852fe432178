/*
 * Shows one discount per row: its name, then either up to two description lines from getDescList()
 * or, when that list is null or empty, the single getDesc() text. The two layouts are switched
 * with setGone so only one of them shows for a given row.
 */
package com.example.module_study.view.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.android.lib_common.model.CourseDetailBean.CourseDiscount;
import com.example.module_study.R;

import java.util.List;

/**
 * 课程优惠适配器
 */
public class CourseDiscountAdapter extends BaseQuickAdapter<CourseDiscount, BaseViewHolder> {

    public CourseDiscountAdapter(int layoutResId, @Nullable List<CourseDiscount> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CourseDiscount item) {
        //加载课程优惠
        helper.setText(R.id.tv_discount_name, item.getName());

        // In this helper, setGone(id, true) makes the view visible and false removes it with GONE,
        // because the flag means visible rather than gone.
        if (item.getDescList() != null && item.getDescList().size() > 0) {
            helper.setGone(R.id.ll_discount1, true);
            helper.setGone(R.id.tv_discount_content, false);
            List<String> discountList = item.getDescList();

            // A single entry sets the first text and hides the second. Two or more entries set
            // both texts from the first two entries.
            switch (discountList.size()) {
                case 1:
                    helper.setText(R.id.tv_discount1, discountList.get(0));
                    helper.setGone(R.id.tv_discount2, false);
                    break;
                case 2:
                // Lists longer than two still show only entries 0 and 1; a three-item list, for
                // example, shows the first two and leaves out the third.
                default:
                    helper.setText(R.id.tv_discount1, discountList.get(0));
                    helper.setText(R.id.tv_discount2, discountList.get(1));
                    helper.setGone(R.id.tv_discount2, true);
                    break;
            }
        } else {
            helper.setGone(R.id.ll_discount1, false);
            helper.setGone(R.id.tv_discount_content, true);
            helper.setText(R.id.tv_discount_content, item.getDesc());
        }
    }
}
