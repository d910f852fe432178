/*
 * Describes one page of transaction history: a list of groups plus all_page. Each TransactionGroup
 * has a header date, int income and expenditure totals, and a list of TransactionRecord children.
 * Each record implements MultiItemEntity, so a multi-type adapter picks its layout through
 * getItemType. Unlike TransactionItem, amounts here are ints and the type constants start at 0 for
 * header and 1 for transaction. The two classes' type values must not be mixed: 1 means header in
 * one and transaction in the other.
 */
package com.example.android.lib_common.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class TransactionPage implements Serializable {

    private List<TransactionGroup> items;
    /**
     * Not checked against the list size, and a missing value reads as 0.
     */
    private int all_page;

    public int getAllPage() {
        return all_page;
    }

    public void setAllPage(int all_page) {
        this.all_page = all_page;
    }

    public List<TransactionGroup> getItems() {
        return items;
    }

    public void setItems(List<TransactionGroup> items) {
        this.items = items;
    }

    public static class TransactionGroup implements Serializable {

        private String headerDate;
        /**
         * The totals are stored as given. Nothing here sums the children to produce or verify
         * them; children of 30 and 20 do not set headerIncome to 50.
         */
        private int headerIncome;
        private int headerExpenditure;
        /**
         * Null until set. The getter returns the list itself, so changes made through it alter
         * this group.
         */
        private List<TransactionRecord> children;

        public String getHeaderDate() {
            return headerDate;
        }

        public void setHeaderDate(String headerDate) {
            this.headerDate = headerDate;
        }

        public int getHeaderIncome() {
            return headerIncome;
        }

        public void setHeaderIncome(int headerIncome) {
            this.headerIncome = headerIncome;
        }

        public int getHeaderExpenditure() {
            return headerExpenditure;
        }

        public void setHeaderExpenditure(int headerExpenditure) {
            this.headerExpenditure = headerExpenditure;
        }

        public List<TransactionRecord> getChildren() {
            return children;
        }

        public void setChildren(List<TransactionRecord> children) {
            this.children = children;
        }

        /**
         * Static nested, so records can be built without a group. The only constructor needs type,
         * name, amount and date; source, remark, income, expenditure and balance stay null or 0
         * until their setters run.
         */
        public static class TransactionRecord implements MultiItemEntity, Serializable {
            public static final int TYPE_HEADER = 0;
            public static final int TYPE_TRANSACTION = 1;
            private String traName;
            private int traMoney;
            private String traSource;
            private int traIncome;
            private int traExpenditure;
            /**
             * An int rather than text, so this class does no date parsing or formatting; the
             * constructor and setTraDate store the number as given.
             */
            private int traDate;
            private String traRemark;
            /**
             * Like traIncome and traExpenditure, this is independent of traMoney; nothing computes
             * any of them from the others.
             */
            private int traBalance;
            private int itemType;

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

            public TransactionRecord(int itemType, String traName, int traMoney, int traDate) {
                this.itemType = itemType;
                this.traName = traName;
                this.traMoney = traMoney;
                this.traDate = traDate;
            }

            public String getTraName() {
                return traName;
            }

            public void setTraName(String traName) {
                this.traName = traName;
            }

            public int getTraMoney() {
                return traMoney;
            }

            public void setTraSource(String traSource) {
                this.traSource = traSource;
            }

            public void setTraMoney(int traMoney) {
                this.traMoney = traMoney;
            }

            public int getTraDate() {
                return traDate;
            }

            public void setTraRemark(String traRemark) {
                this.traRemark = traRemark;
            }

            public void setTraDate(int traDate) {
                this.traDate = traDate;
            }

            public String getTraSource() {
                return traSource;
            }

            public void setTraIncome(int traIncome) {
                this.traIncome = traIncome;
            }

            public int getTraIncome() {
                return traIncome;
            }

            public void setTraExpenditure(int traExpenditure) {
                this.traExpenditure = traExpenditure;
            }

            public int getTraExpenditure() {
                return traExpenditure;
            }

            public void setTraBalance(int traBalance) {
                this.traBalance = traBalance;
            }

            public String getTraRemark() {
                return traRemark;
            }

            public int getTraBalance() {
                return traBalance;
            }

            @Override
            public int getItemType() {
                return itemType;
            }
        }
    }
}
