/*
 * Message centre, reachable through the router path /mine/MessageActivity. initData sets the title
 * and gives the message list a linear layout manager. initView installs a MessageAdapter with an
 * empty list and a no-data view, so the placeholder shows until items are added. Taps on the two
 * notification rows go to onViewClicked.
 */
package com.example.module_mine.view.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.android.lib_common.base.BaseActivity;
import com.example.android.lib_common.utils.ToastUtils;
import com.example.module_mine.R;
import com.example.module_mine.R2;
import com.example.module_mine.view.adapter.MessageAdapter;

import java.util.ArrayList;

@Route(path = "/mine/MessageActivity")
public class MessageActivity extends BaseActivity {
    @BindView(R2.id.tv_activity_notify_num)
    TextView tvActivityNotifyNum;
    @BindView(R2.id.rl_activity_notify)
    RelativeLayout rlActivityNotify;
    @BindView(R2.id.rl_system_notify)
    RelativeLayout rlSystemNotify;
    @BindView(R2.id.rv_msg)
    RecyclerView rvMsg;
    @BindView(R2.id.tv_system_notify_num)
    TextView tvSystemNotifyNum;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitleText("消息");
        titleLine.setVisibility(View.VISIBLE);
        rvMsg.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    protected void initView() {
        // Inflated against the list's parent for layout params but not attached (false); the
        // adapter shows it as the empty view.
        View emptyView = getLayoutInflater().inflate(R.layout.layout_no_data, (ViewGroup) rvMsg.getParent(), false);
        // Tapping the placeholder only shows a "refresh" toast; it does not reload anything.
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.show(context, "刷新");
            }
        });
        // Starts with an empty list, so the empty view set below is what the user sees.
        MessageAdapter messageAdapter = new MessageAdapter(R.layout.item_message, new ArrayList<>());
        rvMsg.setAdapter(messageAdapter);
        // Set after setAdapter; the adapter displays this view while its data list is empty.
        messageAdapter.setEmptyView(emptyView);
    }


    @OnClick({R2.id.rl_activity_notify, R2.id.rl_system_notify})
    public void onViewClicked(View view) {
        // Both rows share this handler and are told apart by view id.
        if (view.getId() == R.id.rl_activity_notify) {//活动通知
        } else if (view.getId() == R.id.rl_system_notify) {//系统通知
        }
    }
}
