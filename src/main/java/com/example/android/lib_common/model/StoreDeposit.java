/*
 * Gson maps each key onto a read-only int or string field; absent keys stay 0 or null.
 */
package com.example.android.lib_common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The deposit the user keeps with one store (amounts in cents).
 */
public class StoreDeposit implements Serializable {

    @SerializedName("store_id")
    private int storeId;

    @SerializedName("store_name")
    private String storeName;

    @SerializedName("deposit_money")
    private int depositMoney;

    @SerializedName("package_deposit_money")
    private int packageDepositMoney;

    /**
     * depositTotal and needPay are taken as sent and are not derived here from depositMoney and
     * packageDepositMoney, so whatever the backend sends passes through unchanged.
     */
    @SerializedName("deposit_total")
    private int depositTotal;

    @SerializedName("need_pay")
    private int needPay;

    public int getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public int getDepositMoney() {
        return depositMoney;
    }

    public int getPackageDepositMoney() {
        return packageDepositMoney;
    }

    public int getDepositTotal() {
        return depositTotal;
    }

    public int getNeedPay() {
        return needPay;
    }
}
