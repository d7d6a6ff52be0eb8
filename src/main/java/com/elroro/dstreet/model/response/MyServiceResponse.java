/*
 * Gson fills two lists from the reply: UserData items hold service fields as strings, and TipsData
 * items each pair a label with a BigDecimal amount. Either list is null when its key is missing
 * from the JSON.
 */
package com.elroro.dstreet.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.List;

/**
 * Reply of UserDetails: the user's service record and the profit and loss totals of the tips.
 */
public class MyServiceResponse {

    /**
     * This is a list even when the server sends one record; a JSON object instead of an array here
     * makes Gson fail the parse.
     */
    @SerializedName("UserData")
    @Expose
    private List<UserDatum> UserData;
    @SerializedName("TipsData")
    @Expose
    private List<TipsDatum> TipsData;

    public List<UserDatum> getUserData() {
        return UserData;
    }

    public void setUserData(List<UserDatum> userData) {
        this.UserData = userData;
    }

    public List<TipsDatum> getTipsData() {
        return TipsData;
    }

    public void setTipsData(List<TipsDatum> tipsData) {
        this.TipsData = tipsData;
    }

    /**
     * Every field is kept as the server's string, dates and counts included; nothing here parses
     * or checks them.
     */
    public static class UserDatum {

        @SerializedName("Plan")
        @Expose
        private String Plan;
        @SerializedName("Service")
        @Expose
        private String Service;
        @SerializedName("Validity")
        @Expose
        private String Validity;
        @SerializedName("ExpireDate")
        @Expose
        private String ExpireDate;
        @SerializedName("ProfitCount")
        @Expose
        private String ProfitCount;
        /**
         * PendingAMT is a string, unlike TipsDatum's BigDecimal, so any arithmetic on it needs a
         * parse first.
         */
        @SerializedName("PendingAMT")
        @Expose
        private String PendingAMT;

        public String getPlan() {
            return Plan;
        }

        public void setPlan(String plan) {
            this.Plan = plan;
        }

        public String getService() {
            return Service;
        }

        public void setService(String service) {
            this.Service = service;
        }

        public String getValidity() {
            return Validity;
        }

        public void setValidity(String validity) {
            this.Validity = validity;
        }

        public String getExpireDate() {
            return ExpireDate;
        }

        public void setExpireDate(String expireDate) {
            this.ExpireDate = expireDate;
        }

        public String getProfitCount() {
            return ProfitCount;
        }

        public void setProfitCount(String profitCount) {
            this.ProfitCount = profitCount;
        }

        public String getPendingAMT() {
            return PendingAMT;
        }

        public void setPendingAMT(String pendingAMT) {
            this.PendingAMT = pendingAMT;
        }
    }

    /**
     * _id is "PROFIT" or "LOSS"; amount is that total, as in Tipscounte's Monthlycount.
     */
    public static class TipsDatum {

        @SerializedName("_id")
        @Expose
        private String Id;
        /**
         * Gson reads amount into BigDecimal from its decimal text, so 1250.50 keeps both decimals
         * with no double rounding; a JSON null leaves it null.
         */
        @SerializedName("amount")
        @Expose
        private BigDecimal Amount;

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            this.Id = id;
        }

        /**
         * May return null when the key is absent; check before calling methods on it.
         */
        public BigDecimal getAmount() {
            return Amount;
        }

        public void setAmount(BigDecimal amount) {
            this.Amount = amount;
        }
    }
}
