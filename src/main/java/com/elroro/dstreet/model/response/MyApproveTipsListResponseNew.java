/*
 * Gson-mapped holder for one record made of top-level identifiers, adjusted trade values and a
 * nested "TipsData" array. The adjusted values are entry price, exit price, quantity, final
 * amount, buy/sell and profit/loss. Each field is bound to its JSON key by @SerializedName, so
 * Java names can change freely but the key strings cannot. Each element of the array is decoded
 * into a TipsDatum. Neither class has logic beyond plain getters and setters. Missing keys leave
 * objects null and primitives at false or 0, and no getter substitutes a default.
 */
package com.elroro.dstreet.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.List;

public class MyApproveTipsListResponseNew {

    /**
     * Dates arrive and stay as raw Strings; no parsing or format check happens here, so whatever
     * format the server sends is passed through unchanged.
     */
    @SerializedName("ApproveDate")
    @Expose
    private String approveDate;
    /**
     * Stored as a plain String with a public getter and setter; Gson serialization of this object
     * writes it out under "Password" like any other exposed field.
     */
    @SerializedName("Password")
    @Expose
    private String password;
    /**
     * Bound to the JSON key "_id", leading underscore included; the field name id is only the Java
     * side and can be renamed without affecting decoding.
     */
    @SerializedName("_id")
    @Expose
    private String id;
    @SerializedName("UserId")
    @Expose
    private String userId;
    @SerializedName("TipsId")
    @Expose
    private String tipsId;
    /**
     * Gson reads JSON numbers into BigDecimal from their text, so scale is kept: 250.50 becomes
     * scale 2, and equals() against 250.5 is false while compareTo() returns 0. Compare these
     * amounts with compareTo.
     */
    @SerializedName("NewEntryPrice")
    @Expose
    private BigDecimal newEntryPrice;
    @SerializedName("NewExitPrice")
    @Expose
    private BigDecimal newExitPrice;
    @SerializedName("NewQuantity")
    @Expose
    private BigDecimal newQuantity;
    @SerializedName("TipsName")
    @Expose
    private String tipsName;
    /**
     * Profit/loss comes as a String rather than a number, so any arithmetic on it needs an
     * explicit parse by the caller.
     */
    @SerializedName("NewProfitloss")
    @Expose
    private String newProfitloss;
    @SerializedName("NewBuySell")
    @Expose
    private String newBuySell;
    @SerializedName("NewFinalAmount")
    @Expose
    private BigDecimal newFinalAmount;
    /**
     * Stays null when the "TipsData" key is absent or JSON null, and getTipsData returns it
     * unguarded, so callers must check for null before iterating.
     */
    @SerializedName("TipsData")
    @Expose
    private List<TipsDatum> tipsData = null;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    /**
     * Unlike the TipsListResponse getters, this returns the stored value as is, so it is null
     * whenever the key was missing.
     */
    public BigDecimal getNewEntryPrice() {
        return newEntryPrice;
    }

    public void setNewEntryPrice(BigDecimal newEntryPrice) {
        this.newEntryPrice = newEntryPrice;
    }

    public BigDecimal getNewExitPrice() {
        return newExitPrice;
    }

    public void setNewExitPrice(BigDecimal newExitPrice) {
        this.newExitPrice = newExitPrice;
    }

    public BigDecimal getNewQuantity() {
        return newQuantity;
    }

    public void setNewQuantity(BigDecimal newQuantity) {
        this.newQuantity = newQuantity;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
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

    public BigDecimal getNewFinalAmount() {
        return newFinalAmount;
    }

    public void setNewFinalAmount(BigDecimal newFinalAmount) {
        this.newFinalAmount = newFinalAmount;
    }

    public String getTipsName() {
        return tipsName;
    }

    public void setTipsName(String tipsName) {
        this.tipsName = tipsName;
    }

    public String getApproveDate() {
        return approveDate;
    }

    public void setApproveDate(String approveDate) {
        this.approveDate = approveDate;
    }

    /**
     * Returns the very list the field holds, so changes made through it show up in this object.
     */
    public List<TipsDatum> getTipsData() {
        return tipsData;
    }

    public void setTipsData(List<TipsDatum> tipsData) {
        this.tipsData = tipsData;
    }

    /**
     * Being a non-static inner class, each instance carries a hidden reference to an enclosing
     * MyApproveTipsListResponseNew; creating one by hand needs an outer instance, as in outer.new
     * TipsDatum().
     */
    public class TipsDatum {

        @SerializedName("_id")
        @Expose
        private String id;
        @SerializedName("SenderId")
        @Expose
        private String senderId;
        /**
         * LOTSize is decoded as a String here while ScripLOTSize below is a BigDecimal;
         * TipsListResponse maps the same keys the other way round (LOTSize as BigDecimal,
         * ScripLOTSize as int), so values do not move between the two classes without conversion.
         */
        @SerializedName("LOTSize")
        @Expose
        private String lOTSize;
        @SerializedName("UpdateDate")
        @Expose
        private String updateDate;
        /**
         * A primitive: a missing or null "IsUpdate" leaves it false, which cannot be told apart
         * from an explicit false.
         */
        @SerializedName("IsUpdate")
        @Expose
        private boolean isUpdate;
        @SerializedName("ScripLOTSize")
        @Expose
        private BigDecimal scripLOTSize;
        @SerializedName("LastModify")
        @Expose
        private String lastModify;
        @SerializedName("CreateDate")
        @Expose
        private String createDate;
        @SerializedName("Segment")
        @Expose
        private String segment;
        @SerializedName("Scripname")
        @Expose
        private String scripname;
        @SerializedName("BuySell")
        @Expose
        private String buySell;
        @SerializedName("Quantity")
        @Expose
        private BigDecimal quantity;
        @SerializedName("Entrylevel")
        @Expose
        private BigDecimal entrylevel;
        /**
         * EndEntrylevel is a BigDecimal here but a String in TipsListResponse, so the same key
         * needs a conversion when moving between the two.
         */
        @SerializedName("EndEntrylevel")
        @Expose
        private BigDecimal endEntrylevel;
        /**
         * The key "TGT" maps to tGT, and likewise "TGT2", "TGT3" and "SL"; Gson matches keys
         * case-sensitively, so the key strings must keep their capitals.
         */
        @SerializedName("TGT")
        @Expose
        private BigDecimal tGT;
        @SerializedName("TGT2")
        @Expose
        private BigDecimal tGT2;
        @SerializedName("TGT3")
        @Expose
        private BigDecimal tGT3;
        @SerializedName("SL")
        @Expose
        private BigDecimal sL;
        @SerializedName("Profitloss")
        @Expose
        private String profitloss;
        @SerializedName("Remark")
        @Expose
        private String remark;
        @SerializedName("IsSelectedUser")
        @Expose
        private boolean isSelectedUser;
        @SerializedName("ExpiryDate")
        @Expose
        private String expiryDate;
        @SerializedName("StrikePrice")
        @Expose
        private BigDecimal strikePrice;
        @SerializedName("TipsSendBy")
        @Expose
        private String tipsSendBy;
        @SerializedName("Type")
        @Expose
        private String type;
        @SerializedName("FinalAmount")
        @Expose
        private BigDecimal finalAmount;
        /**
         * The key is spelled "EnterylevelTips" and must match the JSON exactly; changing the
         * spelling in the annotation would make Gson stop filling this field.
         */
        @SerializedName("EnterylevelTips")
        @Expose
        private String enterylevelTips;
        @SerializedName("ExitPrice")
        @Expose
        private BigDecimal exitPrice;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public BigDecimal getQuantity() {
            return quantity;
        }

        public void setQuantity(BigDecimal quantity) {
            this.quantity = quantity;
        }

        public BigDecimal getEntrylevel() {
            return entrylevel;
        }

        public void setEntrylevel(BigDecimal entrylevel) {
            this.entrylevel = entrylevel;
        }

        public BigDecimal getEndEntrylevel() {
            return endEntrylevel;
        }

        public void setEndEntrylevel(BigDecimal endEntrylevel) {
            this.endEntrylevel = endEntrylevel;
        }

        public BigDecimal getTGT() {
            return tGT;
        }

        public void setTGT(BigDecimal tGT) {
            this.tGT = tGT;
        }

        public BigDecimal getTGT2() {
            return tGT2;
        }

        public void setTGT2(BigDecimal tGT2) {
            this.tGT2 = tGT2;
        }

        public BigDecimal getTGT3() {
            return tGT3;
        }

        public void setTGT3(BigDecimal tGT3) {
            this.tGT3 = tGT3;
        }

        public BigDecimal getSL() {
            return sL;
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

        public boolean isIsSelectedUser() {
            return isSelectedUser;
        }

        public void setIsSelectedUser(boolean isSelectedUser) {
            this.isSelectedUser = isSelectedUser;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }

        public String getExpiryDate() {
            return expiryDate;
        }

        public void setExpiryDate(String expiryDate) {
            this.expiryDate = expiryDate;
        }

        public BigDecimal getStrikePrice() {
            return strikePrice;
        }

        public void setStrikePrice(BigDecimal strikePrice) {
            this.strikePrice = strikePrice;
        }

        public String getEnterylevelTips() {
            return enterylevelTips;
        }

        public void setEnterylevelTips(String enterylevelTips) {
            this.enterylevelTips = enterylevelTips;
        }

        public String getTipsSendBy() {
            return tipsSendBy;
        }

        public void setTipsSendBy(String tipsSendBy) {
            this.tipsSendBy = tipsSendBy;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getSenderId() {
            return senderId;
        }

        public void setSenderId(String senderId) {
            this.senderId = senderId;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public BigDecimal getExitPrice() {
            return exitPrice;
        }

        public void setExitPrice(BigDecimal exitPrice) {
            this.exitPrice = exitPrice;
        }

        public BigDecimal getFinalAmount() {
            return finalAmount;
        }

        public void setFinalAmount(BigDecimal finalAmount) {
            this.finalAmount = finalAmount;
        }

        public boolean isIsUpdate() {
            return isUpdate;
        }

        public void setIsUpdate(boolean isUpdate) {
            this.isUpdate = isUpdate;
        }

        /**
         * Returns the raw String from "LOTSize"; no numeric conversion or default is applied.
         */
        public String getLOTSize() {
            return lOTSize;
        }

        public void setLOTSize(String lOTSize) {
            this.lOTSize = lOTSize;
        }

        public String getLastModify() {
            return lastModify;
        }

        public void setLastModify(String lastModify) {
            this.lastModify = lastModify;
        }

        /**
         * Null when the key was missing, since nothing substitutes a zero here.
         */
        public BigDecimal getScripLOTSize() {
            return scripLOTSize;
        }

        public void setScripLOTSize(BigDecimal scripLOTSize) {
            this.scripLOTSize = scripLOTSize;
        }
    }
}
