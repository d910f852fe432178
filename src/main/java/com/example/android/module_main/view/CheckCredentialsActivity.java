/*
 * Screen on the /main/CheckCredentialsActivity route that fills a CardStackView through a
 * CardStackAdapter with five integer entries and shows a toast each time a card expands or
 * collapses. The activity registers itself as the stack's expand listener before the adapter and
 * its data are set.
 */
package com.example.android.module_main.view;

import android.os.Bundle;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.android.lib_common.base.BaseActivity;
import com.example.android.lib_common.utils.ToastUtils;
import com.example.android.module_main.R;
import com.example.android.module_main.R2;
import com.example.android.module_main.view.adapter.CardStackAdapter;
import com.loopeer.cardstack.CardStackView;

import java.util.Arrays;

@Route(path = "/main/CheckCredentialsActivity")
public class CheckCredentialsActivity extends BaseActivity implements CardStackView.ItemExpendListener{

    @BindView(R2.id.card_stack_view)
    CardStackView cardStackView;

    /**
     * Shared static array; Arrays.asList wraps it without copying, so the adapter's list is
     * fixed-size and writes through it change this array.
     */
    public static Integer[] positions = {
            0, 1, 2, 3, 4};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_credentials;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        cardStackView.setItemExpendListener(this);
        CardStackAdapter adapter = new CardStackAdapter(this);
        cardStackView.setAdapter(adapter);
        adapter.setData(Arrays.asList(positions));
    }

    @Override
    public void onItemExpend(boolean expend) {
        ToastUtils.show(context,expend ?"展开":"缩起");
    }
}
