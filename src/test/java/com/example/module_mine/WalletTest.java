/*
 * Seeds 12345 hundredths of income and a deposit through the test backend, then checks the three
 * amounts the wallet renders.
 */
package com.example.module_mine;

import android.widget.TextView;

import com.example.backend.MineRoutes;
import com.example.module_mine.view.activity.wallet.WalletActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/**
 * M2: the wallet shows balance, unpaid and deposit from moneybag.
 */
public class WalletTest extends MineTestBase {

    @Test
    public void walletShowsMoneybag() {
        MineRoutes.credit(backend(), user, 12345, "服务收入");
        MineRoutes.addDeposit(backend(), user, 7, "朝阳门店", 5000, 3000, 5000);
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        TextView balance = wallet.findViewById(R.id.tv_balance);
        // 12345 is shown as 123.45, so amounts are kept in hundredths and formatted with two
        // decimals; the deposit's 5000 appears as 50.00.
        waitUntil("the balance", () -> "123.45".equals(balance.getText().toString()));
        assertEquals("0.00", ((TextView) wallet.findViewById(R.id.tv_arrears)).getText().toString());
        assertEquals("50.00", ((TextView) wallet.findViewById(R.id.tv_deposit)).getText().toString());
    }
}
