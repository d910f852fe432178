/*
 * Gson model of the user's bank cards: @SerializedName maps the snake_case keys, and each card
 * also carries a local choose flag with a setter.
 */
package com.example.android.lib_common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The bound bank cards of the user and whether a pay password is set (1 set, else not).
 */
public class CardListBean implements Serializable {

    /**
     * Stays 0 when the key is absent, which reads as no pay password.
     */
    @SerializedName("has_pass")
    private int hasPass;

    /**
     * Null, not empty, when the JSON has no card_list key.
     */
    @SerializedName("card_list")
    private List<BankCard> cardList;

    public int getHasPass() {
        return hasPass;
    }

    public List<BankCard> getCardList() {
        return cardList;
    }

    public static class BankCard implements Serializable {

        @SerializedName("bid")
        private int bid;

        @SerializedName("bank_name")
        private String bankName;

        @SerializedName("card_num")
        private String cardNum;

        /**
         * Local selection state with no annotation; it starts false unless the JSON holds a choose
         * key.
         */
        private boolean choose;

        public int getBid() {
            return bid;
        }

        public String getBankName() {
            return bankName;
        }

        public String getCardNum() {
            return cardNum;
        }

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }
    }
}
