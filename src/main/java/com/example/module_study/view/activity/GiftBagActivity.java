/*
 * Shows a fixed list of six gift items and lets the user pick up to a set number of them; the
 * confirm button that returns to the caller is shown only in select mode. start() packs the mode
 * flag and the limit into the Intent, initData reads them back, and initView fills the list and
 * wires the row click handler. The handler keeps three things in step: each item's chosen flag,
 * selectedGifts, and selectedPositions. After each change, updateSureButton checks the selection
 * count.
 */
package com.example.module_study.view.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.android.lib_common.base.BaseActivity;
import com.example.android.lib_common.data.UserInfoHolder;
import com.example.android.lib_common.model.ServiceItem;
import com.example.module_study.R;
import com.example.module_study.R2;
import com.example.module_study.view.adapter.GiftBagAdapter;

import java.util.ArrayList;
import java.util.List;

public class GiftBagActivity extends BaseActivity {

    @BindView(R2.id.tv_prompt)
    TextView tvPrompt;
    @BindView(R2.id.rv_gift_bag)
    RecyclerView rvGiftBag;
    @BindView(R2.id.bt_sure)
    Button btSure;
    private boolean selectMode;
    private View footerView;
    /**
     * Rows are built from this list, and the click handler reads it by adapter position, so its
     * order must match what the adapter shows.
     */
    private List<ServiceItem> giftList = new ArrayList<>();
    private List<ServiceItem> selectedGifts = new ArrayList<>();
    /**
     * Positions are kept oldest first, so index 0 is the one dropped when the limit is reached.
     */
    private List<Integer> selectedPositions = new ArrayList<>();
    /**
     * Defaults to 1 when the extra is absent; it must be at least 1 so the at-limit path has an
     * oldest entry to drop.
     */
    private int maxSelect;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gift_bag;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitleText("礼包详情");
        selectMode = getIntent().getBooleanExtra("isSelect", false);
        maxSelect = getIntent().getIntExtra("num", 1);
        // Inflated against the list's parent for layout params but not attached; it is attached
        // later as the adapter footer.
        footerView = getLayoutInflater().inflate(R.layout.layout_footer_50, (ViewGroup) rvGiftBag.getParent(), false);
        tvPrompt.setText("购买本商品即可在以下商品中选"+maxSelect+"件免费赠送");
        if (selectMode) {
            btSure.setVisibility(View.VISIBLE);
        } else {
            btSure.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initView() {
        rvGiftBag.setLayoutManager(new LinearLayoutManager(context));
        giftList.add(new ServiceItem("月嫂进阶新课程-高级护理月嫂必备","网课班；限时30天",
                "399", UserInfoHolder.getImageUrl()));
        giftList.add(new ServiceItem("月嫂进阶新课程-高级护理月嫂必备","网课班；限时30天",
                "299", UserInfoHolder.getImageUrl()));
        giftList.add(new ServiceItem("月嫂进阶新课程-高级护理月嫂必备","网课班；限时30天",
                "199", UserInfoHolder.getImageUrl()));
        giftList.add(new ServiceItem("月嫂进阶新课程-高级护理月嫂必备","网课班；限时30天",
                "399", UserInfoHolder.getImageUrl()));
        giftList.add(new ServiceItem("月嫂进阶新课程-高级护理月嫂必备","网课班；限时30天",
                "299", UserInfoHolder.getImageUrl()));
        giftList.add(new ServiceItem("月嫂进阶新课程-高级护理月嫂必备","网课班；限时30天",
                "199", UserInfoHolder.getImageUrl()));
        GiftBagAdapter giftAdapter = new GiftBagAdapter(R.layout.item_gift_bag,selectMode);
        rvGiftBag.setAdapter(giftAdapter);
        giftAdapter.setNewData(giftList);
        giftAdapter.addFooterView(footerView);
        giftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // An already chosen row is a deselect: drop its position, clear its flag and
                // remove it from selectedGifts.
                if (giftList.get(position).isChoose()) {
                    // A position is only added while unchosen, so at most one entry matches here.
                    for (int i = 0; i < selectedPositions.size(); i++) {
                        if (position == selectedPositions.get(i)) {
                            selectedPositions.remove(i);
                        }
                    }
                    giftList.get(position).setChoose(false);
                    selectedGifts.remove(giftList.get(position));
                    updateSureButton();
                } else {
                    if (selectedPositions.size() == maxSelect) {
                        // At the limit the oldest selection gives way to the new one
                        giftList.get(position).setChoose(true);
                        // With a limit of 2, picks [1, 3] and a click on 5: item 5 is chosen, item
                        // 1 is unchosen and dropped from selectedGifts, and the positions become
                        // [3, 5].
                        giftList.get(selectedPositions.get(0)).setChoose(false);
                        selectedGifts.remove(giftList.get(selectedPositions.get(0)));
                        selectedPositions.remove(0);
                        selectedPositions.add(position);
                    } else {
                        giftList.get(position).setChoose(true);
                        selectedPositions.add(position);
                    }
                    giftList.get(position).setChoose(true);
                    selectedGifts.add(giftList.get(position));
                    updateSureButton();
                }
                // Up to two rows can change in one click (the new pick and an evicted one), so the
                // whole list is redrawn.
                giftAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Enabled only at exactly the limit; with a limit of 3 and 2 picks, the button stays disabled
     * with the lighter color.
     */
    private void updateSureButton() {
        if (selectedPositions.size() == maxSelect) {
            btSure.setEnabled(true);
            btSure.setBackgroundColor(Color.parseColor("#ff7103"));
        } else {
            btSure.setEnabled(false);
            btSure.setBackgroundColor(Color.parseColor("#ffc69a"));
        }
    }

    @OnClick(R2.id.bt_sure)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.bt_sure) {
            // The result carries no extras, so the caller learns only that the user confirmed, not
            // which gifts were chosen.
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * The code is the request code the caller receives back in onActivityResult along with
     * RESULT_OK.
     */
    public static void start(Activity activity,boolean isSelect,int num,int code){
        Intent intent = new Intent(activity,GiftBagActivity.class);
        intent.putExtra("isSelect",isSelect);
        intent.putExtra("num",num);
        activity.startActivityForResult(intent,code);
    }
}
