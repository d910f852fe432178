/*
 * Lists transaction records as two kinds of row, date group headers and detail entries, using the
 * multi-item quick adapter, which picks each layout from the record's item type. bindDetail
 * branches on the holder's view type. Detail rows show the source, a signed amount, a remark and a
 * processing status. Header rows show the group name and the income and expenditure totals.
 */
package com.example.module_mine.view.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.android.lib_common.model.TransactionPage;
import com.example.android.lib_common.utils.MoneyUtils;
import com.example.module_mine.R;

import java.util.List;

public class TraDetailAdapter extends BaseMultiItemQuickAdapter<TransactionPage.TransactionGroup.TransactionRecord, BaseViewHolder> {

    public TraDetailAdapter(List<TransactionPage.TransactionGroup.TransactionRecord> data) {
        super(data);
        // 1: 日期分组头, 0: 流水明细
        addItemType(1, R.layout.item_tra_date);
        // Records must report item type 0 or 1; any other type has no layout registered here and
        // is not handled by bindDetail.
        addItemType(0, R.layout.item_tra_detail);

    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TransactionPage.TransactionGroup.TransactionRecord item) {
        bindDetail(helper, item);
    }

    protected void bindDetail(@NonNull BaseViewHolder helper, TransactionPage.TransactionGroup.TransactionRecord data) {

        switch (helper.getItemViewType()) {
            case 0:
                // The amount's sign and colour both follow getTraExpenditure: 1 gives "-" and
                // #2d2d2d, and any other value gives "+" and #FF7103. For example, expenditure 1
                // with the amount formatted as X shows "-X" in dark grey.
                helper.setText(R.id.tv_tra_name, data.getTraSource())
                        .setText(R.id.tv_tra_money, data.getTraExpenditure() == 1 ? "-" + MoneyUtils.format(data.getTraIncome()) : "+" + MoneyUtils.format(data.getTraIncome()))
                        .setText(R.id.tv_tra_date, data.getTraRemark());
                helper.setTextColor(R.id.tv_tra_money, Color.parseColor(data.getTraExpenditure() == 1 ? "#2d2d2d" : "#FF7103"));
                // Statuses 1, 2 and 3 set tv_tra_source; other values clear it.
                switch (data.getTraBalance()) {
                    case 1:
                        helper.setText(R.id.tv_tra_source, "处理成功");
                        break;
                    case 2:
                        helper.setText(R.id.tv_tra_source, "处理中");
                        break;
                    case 3:
                        helper.setText(R.id.tv_tra_source, "处理失败");
                        break;
                    default:
                        helper.setText(R.id.tv_tra_source, "");
                        break;
                }
                break;
            case 1:
                // Header rows show the record's name as the date label, and both totals carry a
                // fixed text prefix and the yuan sign before the formatted amount.
                helper.setText(R.id.tv_tra_header_date, data.getTraName())
                        .setText(R.id.tv_tra_header_income, "收入  ￥" + MoneyUtils.format(data.getTraMoney()))
                        .setText(R.id.tv_tra_header_expenditure, "支出  ￥" + MoneyUtils.format(data.getTraDate()));
                break;
        }
    }

}
