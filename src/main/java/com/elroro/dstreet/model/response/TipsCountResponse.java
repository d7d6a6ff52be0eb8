/*
 * Gson-mapped holder for two arrays of count rows. Totalcount rows give a count per segment and
 * profit/loss value, and Monthlycount rows add a BigDecimal amount. Both lists stay null if their
 * keys are missing, and there is no logic beyond accessors.
 */
package com.elroro.dstreet.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.List;

public class TipsCountResponse {

    /**
     * Keys here are "Totalcount" and "Monthlycount"; inside the rows, "count", "amount" and
     * "profitloss" are lowercase while "Segment" is capitalized, and Gson matches each one
     * exactly.
     */
    @SerializedName("Totalcount")
    @Expose
    private List<Totalcount> totalcount = null;
    @SerializedName("Monthlycount")
    @Expose
    private List<Monthlycount> monthlycount = null;

    public List<Totalcount> getTotalcount() {
        return totalcount;
    }

    public void setTotalcount(List<Totalcount> totalcount) {
        this.totalcount = totalcount;
    }

    public List<Monthlycount> getMonthlycount() {
        return monthlycount;
    }

    public void setMonthlycount(List<Monthlycount> monthlycount) {
        this.monthlycount = monthlycount;
    }

    public class Totalcount {

        /**
         * int: an absent count decodes as 0, and a fractional JSON value such as 3.5 makes Gson
         * throw rather than truncate.
         */
        @SerializedName("count")
        @Expose
        private int count;
        @SerializedName("Segment")
        @Expose
        private String segment;
        @SerializedName("profitloss")
        @Expose
        private String profitloss;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getSegment() {
            return segment;
        }

        public void setSegment(String segment) {
            this.segment = segment;
        }

        public String getProfitloss() {
            return profitloss;
        }

        public void setProfitloss(String profitloss) {
            this.profitloss = profitloss;
        }
    }

    public class Monthlycount {

        @SerializedName("count")
        @Expose
        private int count;
        /**
         * Only monthly rows carry an amount; it is null when missing, with no zero default.
         */
        @SerializedName("amount")
        @Expose
        private BigDecimal amount;
        @SerializedName("Segment")
        @Expose
        private String segment;
        @SerializedName("profitloss")
        @Expose
        private String profitloss;

        public BigDecimal getAmount() {
            return amount;
        }

        public void setAmount(BigDecimal amount) {
            this.amount = amount;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getSegment() {
            return segment;
        }

        public void setSegment(String segment) {
            this.segment = segment;
        }

        public String getProfitloss() {
            return profitloss;
        }

        public void setProfitloss(String profitloss) {
            this.profitloss = profitloss;
        }
    }
}
