/*
 * Gson model of a bank-card OCR answer: the result object maps to Info, whose snake_case keys
 * become card number, bank name, card type and bank code.
 */
package com.example.android.lib_common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The answer of the bank-card OCR: the fields read from the card picture.
 */
public class DiscountBean implements Serializable {

    @SerializedName("result")
    private Info info;

    public Info getInfo() {
        return info;
    }

    public static class Info implements Serializable {

        @SerializedName("bank_card_number")
        private String cardNumber;

        @SerializedName("bank_name")
        private String bankName;

        /**
         * The card type is kept as an integer code; this class gives its values no meaning.
         */
        @SerializedName("bank_card_type")
        private int cardType;

        @SerializedName("bank_code")
        private String bankCode;

        public String getCardNumber() {
            return cardNumber;
        }

        public String getBankName() {
            return bankName;
        }

        public int getCardType() {
            return cardType;
        }

        public String getBankCode() {
            return bankCode;
        }
    }
}
