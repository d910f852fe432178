package com.example.module_mine;

import android.app.Activity;
import android.content.Intent;

import com.example.android.lib_common.base.UserPrefs;
import com.example.app.AppTest;
import com.example.backend.MineRoutes;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;


import static org.robolectric.Shadows.shadowOf;

/**
 * A fresh user logged in as the login screen leaves it (token saved through UserPrefs).
 */
public abstract class MineTestBase extends AppTest {

    protected String user;

    @Before
    public void login() {
        user = logIn("139");
        // what a previous run may have started and nobody followed
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drained
        }
    }

    protected JsonObject wallet() {
        return MineRoutes.walletOf(backend(), user);
    }

    protected int balance() {
        return wallet().get("remainder_money").getAsInt();
    }

    /** A card this user bound earlier, with the pay password set then. */
    protected int boundCard(String password) {
        JsonObject w = wallet();
        w.addProperty("password", password);
        JsonObject card = new JsonObject();
        int bid = w.get("next_bid").getAsInt();
        w.addProperty("next_bid", bid + 1);
        card.addProperty("bid", bid);
        card.addProperty("bank_name", "中国银联");
        card.addProperty("card_num", "6222020000001234");
        card.addProperty("user", "王芳");
        card.addProperty("id_card", "110101199001011234");
        card.addProperty("phone", "13900001111");
        JsonArray cards = w.getAsJsonArray("cards");
        cards.add(card);
        return bid;
    }

    /** The class name of the next screen started, waiting for it (routes start it off the main thread). */
    protected static String nextStarted() {
        Intent[] next = new Intent[1];
        waitUntil("a screen to start", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0].getComponent() == null ? String.valueOf(next[0]) : next[0].getComponent().getClassName();
    }

    protected static Intent nextStartedIntent() {
        Intent[] next = new Intent[1];
        waitUntil("a screen to start", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    protected static boolean finishing(Activity activity) {
        return activity.isFinishing();
    }
}
