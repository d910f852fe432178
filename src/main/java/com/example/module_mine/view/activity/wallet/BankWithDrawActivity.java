/*
 * Lets the user pick one of their bank cards and returns it to the caller as the activity result.
 * start() opens this screen for a result with a title extra. initView and any "refreshBank" event
 * ask the presenter for the card list, and showCardList fills the list and wires the taps. Tapping
 * a card marks it chosen, puts it in the result intent under "payBean" and finishes. The new-card
 * row leads to adding a card, or first to setting a bank password.
 */
package com.example.module_mine.view.activity.wallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.android.lib_common.base.BaseActivity;
import com.example.android.lib_common.base.UserPrefs;
import com.example.android.lib_common.event.EventMessage;
import com.example.android.lib_common.model.CardListBean;
import com.example.android.lib_common.model.ResumeOrder;
import com.example.module_mine.R;
import com.example.module_mine.R2;
import com.example.module_mine.api.BindCardContract;
import com.example.module_mine.presenter.UserInfoPresenter;
import com.example.module_mine.view.adapter.WithDrawBankListAdapter;
import com.huiteng.netexpand.base.BasePresenter;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class BankWithDrawActivity extends BaseActivity implements BindCardContract.UnBindBankView {
    @BindView(R2.id.rv_bank)
    RecyclerView rvBank;
    @BindView(R2.id.ll_new_bank)
    LinearLayout llNewBank;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bank_with_draw;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        titleLine.setVisibility(View.VISIBLE);
        // The title comes only from the "title" extra that start() sets.
        setTitleText(getIntent().getStringExtra("title"));
        rvBank.setLayoutManager(new LinearLayoutManager(context));
    }

    /**
     * Loads on open with no network check and no spinner.
     */
    @Override
    protected void initView() {
        ((UserInfoPresenter) presenter).bindCard(new HashMap<>());
    }

    /**
     * The caller receives the chosen card in onActivityResult under its own requestCode; leaving
     * without a tap sets no result here.
     */
    public static void start(Activity activity, String title, int requestCode) {
        Intent intent = new Intent(activity, BankWithDrawActivity.class);
        intent.putExtra("title", title);
        activity.startActivityForResult(intent, requestCode);
    }

    @com.example.android.lib_common.event.Subscribe(
            threadMode = com.example.android.lib_common.event.inner.ThreadMode.MAIN_THREAD
    )
    public void onRefreshEvent(EventMessage eventMessage) {
        switch (eventMessage.getMessage()) {
            case "refreshBank":
                ((UserInfoPresenter) presenter).bindCard(new HashMap<>());
                break;
            default:
                break;
        }
    }

    @Override
    public void showCardList(CardListBean cardListBean) {
        {
            List<CardListBean.BankCard> cardList = cardListBean.getCardList();
            // hasPass is a local captured by the new-card listener, so that listener keeps the
            // value from the load that created it.
            int hasPass = cardListBean.getHasPass();
            UserPrefs.getInstance().setHasBankPwd(hasPass == 1);
            WithDrawBankListAdapter adapter = new WithDrawBankListAdapter(R.layout.item_pay, cardList);
            rvBank.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter quickAdapter, View v, int position) {
                    // Only the tapped position gets choose=true; e.g. a tap on position 2 of 4
                    // sets cards 0, 1 and 3 to false.
                    for (int i = 0; i < cardList.size(); i++) {
                        if (i == position) {
                            cardList.get(i).setChoose(true);
                        } else {
                            cardList.get(i).setChoose(false);
                        }
                    }

                    quickAdapter.notifyDataSetChanged();
                    Intent intent = new Intent();
                    // The BankCard is cast to Serializable for the extra, and the caller reads it
                    // back under "payBean".
                    intent.putExtra("payBean", (Serializable) cardList.get(position));
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
            // The row is only ever hidden here, never made visible, so after a load with cards it
            // stays hidden.
            if (cardList.size() > 0) {
                llNewBank.setVisibility(View.GONE);
            }
            llNewBank.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (hasPass == 1) {
                        openActivity(AddBankCaActivity.class);
                    } else {
                        openActivity(SetPwdActivity.class);
                    }
                }
            });
        }
    }

    @Override
    public void onOrderLoaded(ResumeOrder order) {

    }

    protected UserInfoPresenter newPresenter() {
        return new UserInfoPresenter();
    }


}
