/*
 * Shows the user's bound bank cards in a pull-to-refresh list and lets them add a card or unbind
 * one. The presenter's bindCard call loads the list from initView, pull-to-refresh, a tap on the
 * empty prompt, or a "refreshBank" event. The result comes back through showCardList or showError,
 * and both stop the spinner and the loading indicator. showCardList stores hasPass, which decides
 * where the add action leads, and builds a new adapter. Tapping a card's child view records its
 * bid and opens a confirm dialog whose onDefine callback starts the unbind screen for a result.
 */
package com.example.module_mine.view.activity.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.android.lib_common.base.BaseActivity;
import com.example.android.lib_common.base.UserPrefs;
import com.example.android.lib_common.event.EventMessage;
import com.example.android.lib_common.model.CardListBean;
import com.example.android.lib_common.model.ResumeOrder;
import com.example.android.lib_common.utils.NetworkUtils;
import com.example.android.lib_common.view.dialog.PromptDialog;
import com.example.module_mine.R;
import com.example.module_mine.R2;
import com.example.module_mine.api.BindCardContract;
import com.example.module_mine.presenter.UserInfoPresenter;
import com.example.module_mine.view.adapter.BankListAdapter;
import com.huiteng.netexpand.base.BasePresenter;

import java.util.HashMap;
import java.util.List;

public class BankActivity extends BaseActivity implements
        PromptDialog.DefineCallback, BindCardContract.UnBindBankView {
    @BindView(R2.id.rv_bank)
    RecyclerView rvBank;
    @BindView(R2.id.swipe)
    SwipeRefreshLayout swipe;

    /**
     * Last hasPass value from the server. Only 1 sends the add action to AddBankCaActivity; any
     * other value, including the default 0 before a load, sends the user to SetPwdActivity.
     */
    private int hasPass;
    /**
     * Stays null until the first successful load and is replaced on every later one; showError
     * checks it.
     */
    private BankListAdapter adapter;
    /**
     * bid of the card whose child view was tapped last; onDefine forwards it, so it is set before
     * the confirm dialog can call back.
     */
    private int bankId;

    /**
     * newPresenter is declared to return UserInfoPresenter, which keeps the casts on presenter
     * elsewhere in this class valid.
     */
    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bank;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitleText("我的银行卡");
        titleLine.setVisibility(View.VISIBLE);
        // The add action starts hidden and is shown only when a load returns no cards or after an
        // unbind result.
        rightTextView.setText("添加");
        rightTextView.setVisibility(View.GONE);
        rightTextView.setTextColor(getResources().getColor(R.color.color_FF7103));
        rvBank.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    protected void initView() {
        // Without a connection no request is sent and the empty state is shown; tapping
        // rl_empty_prompt retries.
        if (NetworkUtils.isConnected()) {
            swipe.setRefreshing(true);
            ((UserInfoPresenter) presenter).bindCard(new HashMap<>());
        } else {
            showEmptyState(1);
        }
        swipe.setColorSchemeColors(getResources().getColor(R.color.color_FF7103));
        // The refresh listener is attached inside a posted Runnable, so it is set after the
        // current main-thread work has run.
        swipe.post(new Runnable() {
            @Override
            public void run() {
                swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        ((UserInfoPresenter) presenter).bindCard(new HashMap<>());
                    }
                });
            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int i = view.getId();
        if (i == R.id.tv_right) {
            if (hasPass == 1) {
                openActivity(AddBankCaActivity.class);
            } else {
                openActivity(SetPwdActivity.class);
            }
        } else if (i == R.id.rl_empty_prompt) {
            // This retry uses the loading indicator rather than the swipe spinner; showCardList
            // and showError clear both.
            showLoading();
            ((UserInfoPresenter) presenter).bindCard(new HashMap<>());
        }
    }

    @com.example.android.lib_common.event.Subscribe(
            threadMode = com.example.android.lib_common.event.inner.ThreadMode.MAIN_THREAD
    )
    public void onRefreshEvent(EventMessage eventMessage) {
        // Only a "refreshBank" message reloads the list; the subscription runs on the main thread,
        // so views are touched directly.
        switch (eventMessage.getMessage()) {
            case "refreshBank":
                swipe.setRefreshing(true);
                ((UserInfoPresenter) presenter).bindCard(new HashMap<>());
                break;
            default:
                break;
        }
    }

    @Override
    public void onDefine() {
        // Called by PromptDialog when the user confirms. Request code 2001 is how onActivityResult
        // tells the unbind result apart.
        Intent intent = new Intent(context, UnBindBankActivity.class);
        intent.putExtra("bid", bankId);
        startActivityForResult(intent, 2001);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 2001 is handled. The list is not reloaded here; the empty
        // state and the add action are shown and the adapter is redrawn.
        if (resultCode == RESULT_OK && requestCode == 2001) {
            showEmptyState(6);
            rightTextView.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showCardList(CardListBean cardListBean) {
        hideLoading();
        swipe.setRefreshing(false);
        List<CardListBean.BankCard> cardList = cardListBean.getCardList();
        hasPass = cardListBean.getHasPass();
        // UserPrefs stores a boolean that is true only when hasPass is 1.
        UserPrefs.getInstance().setHasBankPwd(hasPass == 1);
        // cardList is used without a null check. An empty list shows empty state 6 and the add
        // action, and a non-empty list hides both.
        if (cardList.size() == 0) {
            showEmptyState(6);
            rightTextView.setVisibility(View.VISIBLE);
        } else {
            hideEmptyState();
            rightTextView.setVisibility(View.GONE);
        }
        // A fresh adapter replaces any earlier one, so the old data is dropped rather than merged.
        adapter = new BankListAdapter(R.layout.item_bank, cardList);
        rvBank.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View v, int position) {
                // Reads the bid from the adapter's current data, e.g. a tap on the second card
                // stores getData().get(1).getBid().
                bankId = ((CardListBean.BankCard) adapter.getData().get(position)).getBid();
                // The callback is set through a static setter just before the dialog is shown, so
                // its confirm button reaches this activity's onDefine.
                PromptDialog.setDefineCallback(BankActivity.this);
                PromptDialog.newContentDialog("您是否要解除本银行卡的绑定？", "确定", false).
                        show(getSupportFragmentManager(), "BankActivity");
            }
        });
    }

    @Override
    public void onOrderLoaded(ResumeOrder order) {

    }

    @Override
    public void showError(int errorCode, String errorMsg) {
        super.showError(errorCode, errorMsg);
        swipe.setRefreshing(false);
        hideLoading();
        // The empty state replaces the list if no load has succeeded yet or an earlier load left
        // it empty.
        if (adapter == null || adapter.getData().size() == 0) {
            showEmptyState(1);
        }
    }

    protected UserInfoPresenter newPresenter() {
        return new UserInfoPresenter();
    }

}
