/*
 * Gson model of an ID card OCR answer: words_result holds one object per card field, keyed by
 * Chinese labels that @SerializedName maps to English field names, and each object wraps its
 * recognized text in words.
 */
package com.example.android.lib_common.model;

import com.google.gson.annotations.SerializedName;

/**
 * The answer of the ID card OCR: one recognized text per field of the card.
 */
public class CardResult {

    @SerializedName("words_result")
    private WordsResult wordsResult;

    public WordsResult getWordsResult() {
        return wordsResult;
    }

    public static class WordsResult {
        /**
         * Keys must match the answer's Chinese labels exactly; a mismatch leaves the field null
         * without any error.
         */
        @SerializedName("公民身份号码")
        private Words idNumber;
        @SerializedName("姓名")
        private Words name;
        @SerializedName("住址")
        private Words address;
        @SerializedName("民族")
        private Words nationality;
        @SerializedName("出生")
        private Words birth;
        @SerializedName("性别")
        private Words gender;
        @SerializedName("签发机关")
        private Words issuingAuthority;
        /**
         * The issue date maps to validityPeriodStart and the expiry date to validityPeriodEnd.
         */
        @SerializedName("签发日期")
        private Words validityPeriodStart;
        @SerializedName("失效日期")
        private Words validityPeriodEnd;

        public Words getIdNumber() {
            return idNumber;
        }

        public Words getName() {
            return name;
        }

        public Words getAddress() {
            return address;
        }

        public Words getNationality() {
            return nationality;
        }

        public Words getBirth() {
            return birth;
        }

        public Words getGender() {
            return gender;
        }

        public Words getIssuingAuthority() {
            return issuingAuthority;
        }

        public Words getValidityPeriodStart() {
            return validityPeriodStart;
        }

        public Words getValidityPeriodEnd() {
            return validityPeriodEnd;
        }
    }

    /**
     * A field's text is read as getX().getWords(); the Words object or its text can be null when
     * the answer lacks them.
     */
    public static class Words {
        @SerializedName("words")
        private String words;

        public String getWords() {
            return words;
        }
    }
}
