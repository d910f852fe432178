/*
 * Represents one row of a transaction list. A row is either a header (date plus income and
 * expenditure totals) or a transaction (name, amount, date, source), and itemType, read through
 * getItemType from MultiItemEntity, tells them apart. The four-argument constructor fills only
 * header fields and the five-argument one only transaction fields, leaving the other group null;
 * the eight-argument one fills both. All amounts and dates are Strings, so they are shown as
 * given, with no arithmetic.
 */
package com.example.android.lib_common.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class TransactionItem implements MultiItemEntity, Serializable {

    /**
     * Changing the type neither clears nor fills any fields. A header switched to TYPE_TRANSACTION
     * keeps null transaction fields.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * 以下是Header所需的数据
     */
    private String headerDate;
    private String headerIncome;
    private String headerExpenditure;
    /**
     * 以下是Transaction所需的数据
     */
    private String traName;
    private String traMoney;
    private String traDate;
    private String traSource;

    public String getHeaderDate() {
        return headerDate;
    }

    public void setHeaderDate(String headerDate) {
        this.headerDate = headerDate;
    }

    public String getHeaderIncome() {
        return headerIncome;
    }

    public void setHeaderIncome(String headerIncome) {
        this.headerIncome = headerIncome;
    }

    public String getHeaderExpenditure() {
        return headerExpenditure;
    }

    public void setHeaderExpenditure(String headerExpenditure) {
        this.headerExpenditure = headerExpenditure;
    }

    public String getTraName() {
        return traName;
    }

    public void setTraName(String traName) {
        this.traName = traName;
    }

    public String getTraMoney() {
        return traMoney;
    }

    public void setTraMoney(String traMoney) {
        this.traMoney = traMoney;
    }

    public String getTraDate() {
        return traDate;
    }

    public void setTraDate(String traDate) {
        this.traDate = traDate;
    }

    public String getTraSource() {
        return traSource;
    }

    public void setTraSource(String traSource) {
        this.traSource = traSource;
    }

    /**
     * 以下为itemType标识
     */
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_TRANSACTION = 2;
    /**
     * Declared after the accessors, but every constructor sets it, and there is no no-argument
     * constructor.
     */
    private int itemType;

    /**
     * itemType is passed in, not derived, so nothing stops a mismatched row. For example, new
     * TransactionItem(1, "a", "5", "d", "s") reports a header while its header fields are null.
     */
    public TransactionItem(int itemType, String traName, String traMoney, String traDate, String traSource) {
        this.itemType = itemType;
        this.traName = traName;
        this.traMoney = traMoney;
        this.traDate = traDate;
        this.traSource = traSource;
    }

    public TransactionItem(int itemType, String headerDate, String headerIncome, String headerExpenditure) {
        this.itemType = itemType;
        this.headerDate = headerDate;
        this.headerIncome = headerIncome;
        this.headerExpenditure = headerExpenditure;
    }

    public TransactionItem(int itemType, String headerDate, String headerIncome, String headerExpenditure,
                           String traName, String traMoney, String traDate, String traSource) {
        this.itemType = itemType;
        this.headerDate = headerDate;
        this.headerIncome = headerIncome;
        this.headerExpenditure = headerExpenditure;
        this.traName = traName;
        this.traMoney = traMoney;
        this.traDate = traDate;
        this.traSource = traSource;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
