/*
 * Models a JSON payload holding two lists, ApproveTips and TipsData, which Gson fills into the
 * nested ApproveTip and TipsDatum types. Each TipsDatum in turn carries a list of Mystatus entries
 * read from the ActiveUser key. ApproveTip and TipsDatum are inner classes, so constructing them
 * with new needs an enclosing MyApproveTipsListResponse instance, while Mystatus is static and
 * needs none. Most BigDecimal getters in TipsDatum replace null with zero, so callers can do
 * arithmetic without null checks, whereas String getters pass null through.
 */
package com.elroro.dstreet.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.List;

public class MyApproveTipsListResponse {

    /**
     * Both lists start null and stay null when their key is missing from the JSON, so an absent
     * key and an empty array can be told apart: the first gives null, the second an empty list.
     */
    @SerializedName("ApproveTips")
    @Expose
    private List<ApproveTip> approveTips = null;
    @SerializedName("TipsData")
    @Expose
    private List<TipsDatum> tipsData = null;

    public List<ApproveTip> getApproveTips() {
        return approveTips;
    }

    public void setApproveTips(List<ApproveTip> approveTips) {
        this.approveTips = approveTips;
    }

    public List<TipsDatum> getTipsData() {
        return tipsData;
    }

    public void setTipsData(List<TipsDatum> tipsData) {
        this.tipsData = tipsData;
    }

    /**
     * Each field is filled only from its annotated JSON key; prices, quantity and profit/loss
     * arrive as Strings, so callers must parse them before any arithmetic.
     */
    public class ApproveTip {

        @SerializedName("UserId")
        @Expose
        private String userId;
        @SerializedName("TipsId")
        @Expose
        private String tipsId;
        @SerializedName("NewEntryPrice")
        @Expose
        private String newEntryPrice;
        @SerializedName("NewExitPrice")
        @Expose
        private String newExitPrice;
        @SerializedName("NewQuantity")
        @Expose
        private String newQuantity;
        /**
         * Declared as Object, so Gson stores whatever JSON type arrives: a String for text, a
         * Double for a number, a map for an object, or null.
         */
        @SerializedName("Password")
        @Expose
        private Object password;
        /**
         * Images is a list of Strings and stays null, not empty, when the key is absent.
         */
        @SerializedName("Images")
        @Expose
        private List<String> images = null;

        @SerializedName("NewProfitloss")
        @Expose
        private String newProfitloss;
        @SerializedName("NewBuySell")
        @Expose
        private String newBuySell;
        /**
         * Unlike the String fields around it, this is an int, so an absent key leaves 0, and a
         * fractional JSON number such as 12.5 cannot be read into it, which fails the parse.
         */
        @SerializedName("NewFinalAmount")
        @Expose
        private int newFinalAmount;

        @SerializedName("NewUserName")
        @Expose
        private String newUserName;

        @SerializedName("TipsName")
        @Expose
        private String tipsName;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getTipsId() {
            return tipsId;
        }

        public void setTipsId(String tipsId) {
            this.tipsId = tipsId;
        }

        public String getNewEntryPrice() {
            return newEntryPrice;
        }

        public void setNewEntryPrice(String newEntryPrice) {
            this.newEntryPrice = newEntryPrice;
        }

        public String getNewExitPrice() {
            return newExitPrice;
        }

        public void setNewExitPrice(String newExitPrice) {
            this.newExitPrice = newExitPrice;
        }

        public String getNewQuantity() {
            return newQuantity;
        }

        public void setNewQuantity(String newQuantity) {
            this.newQuantity = newQuantity;
        }

        /**
         * Callers must cast or inspect the returned Object, since its runtime type depends on the
         * JSON value.
         */
        public Object getPassword() {
            return password;
        }

        public void setPassword(Object password) {
            this.password = password;
        }

        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }

        public String getNewProfitloss() {
            return newProfitloss;
        }

        public void setNewProfitloss(String newProfitloss) {
            this.newProfitloss = newProfitloss;
        }

        public String getNewBuySell() {
            return newBuySell;
        }

        public void setNewBuySell(String newBuySell) {
            this.newBuySell = newBuySell;
        }

        public int getNewFinalAmount() {
            return newFinalAmount;
        }

        public void setNewFinalAmount(int newFinalAmount) {
            this.newFinalAmount = newFinalAmount;
        }

        public String getNewUserName() {
            return newUserName;
        }

        public void setNewUserName(String newUserName) {
            this.newUserName = newUserName;
        }

        public String getTipsName() {
            return tipsName;
        }

        public void setTipsName(String tipsName) {
            this.tipsName = tipsName;
        }

    }

    /**
     * Numeric values here are BigDecimal, so a price such as 101.25 keeps its exact digits from
     * the JSON text instead of being rounded as a binary floating-point number.
     */
    public class TipsDatum {

        @SerializedName("_id")
        @Expose
        private String id;
        @SerializedName("Plan")
        @Expose
        private String plan;
        /**
         * Here Segment is a single String, unlike the list read from the same key in
         * LoginResponse.
         */
        @SerializedName("Segment")
        @Expose
        private String segment;
        @SerializedName("Scripname")
        @Expose
        private String scripname;
        @SerializedName("BuySell")
        @Expose
        private String buySell;
        /**
         * The JSON key Quantity maps to the field quntity, and the accessor pair keeps that
         * spelling as getQuntity and setQuntity.
         */
        @SerializedName("Quantity")
        @Expose
        private BigDecimal quntity;
        @SerializedName("Entrylevel")
        @Expose
        private BigDecimal entrylevel;
        @SerializedName("TGT")
        @Expose
        private BigDecimal tGT;
        @SerializedName("SL")
        @Expose
        private BigDecimal sL;
        @SerializedName("Profitloss")
        @Expose
        private String profitloss;
        @SerializedName("Remark")
        @Expose
        private String remark;
        @SerializedName("CreateDate")
        @Expose
        private String createDate;
        @SerializedName("ExitPrice")
        @Expose
        private BigDecimal ExitPrice;
        /**
         * EnterylevelTips and EndEntrylevel are text, not BigDecimal, so no zero fallback applies
         * and either may be null.
         */
        @SerializedName("EnterylevelTips")
        @Expose
        private String EnterylevelTips;
        @SerializedName("TipsSendBy")
        @Expose
        private String TipsSendBy;
        @SerializedName("Type")
        @Expose
        private String Type;
        @SerializedName("ExpiryDate")
        @Expose
        private String ExpiryDate;
        @SerializedName("StrikePrice")
        @Expose
        private BigDecimal StrikePrice;

        @SerializedName("TGT2")
        @Expose
        private BigDecimal TGT2;
        @SerializedName("TGT3")
        @Expose
        private BigDecimal TGT3;
        /**
         * This field is public and also exposed through getMyStatus and setMyStatus, so it can be
         * changed directly. It is read from the ActiveUser key and stays null when that key is
         * absent.
         */
        @SerializedName("ActiveUser")
        @Expose
        public List<Mystatus> myStatus = null;

        @SerializedName("IsMyTips")
        @Expose
        private String IsMyTips;
        @SerializedName("FinalAmount")
        @Expose
        private BigDecimal FinalAmount;
        @SerializedName("LOTSize")
        @Expose
        private BigDecimal LOTSize;

        /**
         * Held as an int beside the BigDecimal LOTSize; when ScripLOTSize is missing it stays 0
         * and has no null fallback.
         */
        @SerializedName("ScripLOTSize")
        @Expose
        private int ScripLOTSize;

        @SerializedName("EndEntrylevel")
        @Expose
        private String EndEntrylevel;

        /**
         * Returns the raw String from IsMyTips, not a boolean. Callers must compare the text and
         * allow for null.
         */
        public String getIsMyTips() {
            return IsMyTips;
        }

        public void setIsMyTips(String myTips) {
            IsMyTips = myTips;
        }

        /**
         * TGT2 and TGT3 return the raw field, so unlike getTGT they give null when the key was
         * absent; check before doing arithmetic.
         */
        public BigDecimal getTGT2() {
            return TGT2;
        }

        public void setTGT2(BigDecimal TGT2) {
            this.TGT2 = TGT2;
        }

        public BigDecimal getTGT3() {
            return TGT3;
        }

        public void setTGT3(BigDecimal TGT3) {
            this.TGT3 = TGT3;
        }

        public BigDecimal getStrikePrice() {
            // A null StrikePrice becomes BigDecimal.valueOf(0.0), which has scale 1 and prints as
            // 0.0. It compares equal to BigDecimal.ZERO with compareTo but not with equals, so
            // test it with compareTo.
            return StrikePrice == null ? BigDecimal.valueOf(0.0) : StrikePrice;
        }

        public void setStrikePrice(BigDecimal StrikePrice) {
            this.StrikePrice = StrikePrice;
        }

        public String getExpiryDate() {
            return ExpiryDate;
        }

        public void setExpiryDate(String ExpiryDate) {
            this.ExpiryDate = ExpiryDate;
        }

        public String getType() {
            return Type;
        }

        public void setType(String Type) {
            this.Type = Type;
        }

        public String getTipsSendBy() {
            return TipsSendBy;
        }

        public void setTipsSendBy(String TipsSendBy) {
            this.TipsSendBy = TipsSendBy;
        }

        public String getEnterylevelTips() {
            return EnterylevelTips;
        }

        public void setEnterylevelTips(String EnterylevelTips) {
            this.EnterylevelTips = EnterylevelTips;
        }

        public BigDecimal getExitPrice() {
            // Returns a fresh zero for null without writing it back, so the field stays null, and
            // serializing this object again omits ExitPrice unless Gson is set to serialize nulls.
            return ExitPrice == null ? BigDecimal.valueOf(0.0) : ExitPrice;
        }

        public void setExitPrice(BigDecimal ExitPrice) {
            this.ExitPrice = ExitPrice;
        }

        public BigDecimal getFinalAmount() {
            return FinalAmount == null ? BigDecimal.valueOf(0.0) : FinalAmount;
        }

        public void setFinalAmount(BigDecimal finalAmount) {
            FinalAmount = finalAmount;
        }

        /**
         * With the zero fallback, getLOTSize().multiply(getQuntity()) yields 0.00 instead of
         * throwing when both are missing, because 0.0 times 0.0 has scale 2.
         */
        public BigDecimal getLOTSize() {
            return LOTSize == null ? BigDecimal.valueOf(0.0) : LOTSize;
        }

        public void setLOTSize(BigDecimal LOTSize) {
            this.LOTSize = LOTSize;
        }

        public int getScripLOTSize() {
            return ScripLOTSize;
        }

        public void setScripLOTSize(int scripLOTSize) {
            ScripLOTSize = scripLOTSize;
        }

        public String getEndEntrylevel() {
            return EndEntrylevel;
        }

        public void setEndEntrylevel(String endEntrylevel) {
            EndEntrylevel = endEntrylevel;
        }

        /**
         * Declared here among the methods rather than with the other fields; Gson maps it by its
         * annotation, so its position makes no difference to parsing.
         */
        @SerializedName("UpdateDate")
        @Expose
        private String UpdateDate;

        public String getUpdateDate() {
            return UpdateDate;
        }

        public void setUpdateDate(String updateDate) {
            UpdateDate = updateDate;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPlan() {
            return plan;
        }

        public void setPlan(String plan) {
            this.plan = plan;
        }

        public String getSegment() {
            return segment;
        }

        public void setSegment(String segment) {
            this.segment = segment;
        }

        public String getScripname() {
            return scripname;
        }

        public void setScripname(String scripname) {
            this.scripname = scripname;
        }

        public String getBuySell() {
            return buySell;
        }

        public void setBuySell(String buySell) {
            this.buySell = buySell;
        }

        public BigDecimal getQuntity() {
            return quntity == null ? BigDecimal.valueOf(0.0) : quntity;
        }

        public void setQuntity(BigDecimal quntity) {
            this.quntity = quntity;
        }

        public BigDecimal getEntrylevel() {
            return entrylevel == null ? BigDecimal.valueOf(0.0) : entrylevel;
        }

        public void setEntrylevel(BigDecimal entrylevel) {
            this.entrylevel = entrylevel;
        }

        /**
         * getTGT and getSL share the zero fallback: JSON with TGT 120.5 and no SL gives 120.5 and
         * 0.0.
         */
        public BigDecimal getTGT() {
            return tGT == null ? BigDecimal.valueOf(0.0) : tGT;
        }

        public void setTGT(BigDecimal tGT) {
            this.tGT = tGT;
        }

        public BigDecimal getSL() {
            return sL == null ? BigDecimal.valueOf(0.0) : sL;
        }

        public void setSL(BigDecimal sL) {
            this.sL = sL;
        }

        public String getProfitloss() {
            return profitloss;
        }

        public void setProfitloss(String profitloss) {
            this.profitloss = profitloss;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public List<Mystatus> getMyStatus() {
            return myStatus;
        }

        public void setMyStatus(List<Mystatus> myStatus) {
            this.myStatus = myStatus;
        }

    }

    /**
     * Because it is static, Gson and callers can build it without an enclosing instance, and all
     * three fields are raw Strings that may be null.
     */
    public static class Mystatus {

        @SerializedName("Status")
        @Expose
        private String status;
        /**
         * The field Reason is capitalised while status and userId are not; the accessors are
         * getReason and setReason either way.
         */
        @SerializedName("Reason")
        @Expose
        private String Reason;
        @SerializedName("UserId")
        @Expose
        private String userId;

        public String getReason() {
            return Reason;
        }

        public void setReason(String Reason) {
            this.Reason = Reason;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

    }
}
