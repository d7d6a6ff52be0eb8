/*
 * Gson-mapped holder for one tip item: scrip, segment, buy/sell, quantity, entry, targets, stop
 * loss, exit and final amounts, dates and remarks, plus a MyStatus array of per-user status rows.
 * Most numeric getters replace a missing value with BigDecimal 0.0, so callers can do arithmetic
 * without null checks. TGT2, TGT3 and the String fields are returned raw. The class implements
 * Serializable, and its nested Mystatus is static and Serializable too, so an item with its
 * decoded status list can go through Java serialization.
 */
package com.elroro.dstreet.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class TipsListResponse implements Serializable {

    @SerializedName("_id")
    @Expose
    private String id;
    @SerializedName("Plan")
    @Expose
    private String plan;
    /**
     * String fields such as Segment, Scripname, BuySell and Profitloss have no default and are
     * returned as decoded, null included.
     */
    @SerializedName("Segment")
    @Expose
    private String Segment;
    @SerializedName("Scripname")
    @Expose
    private String Scripname;
    @SerializedName("BuySell")
    @Expose
    private String BuySell;
    /**
     * Key "Quantity" maps to the field quntity and the accessors getQuntity/setQuntity; the
     * annotation, not the Java name, ties it to the JSON.
     */
    @SerializedName("Quantity")
    @Expose
    private BigDecimal quntity;
    @SerializedName("Entrylevel")
    @Expose
    private BigDecimal Entrylevel;
    @SerializedName("TGT")
    @Expose
    private BigDecimal TGT;
    @SerializedName("SL")
    @Expose
    private BigDecimal SL;
    @SerializedName("Profitloss")
    @Expose
    private String Profitloss;
    @SerializedName("Remark")
    @Expose
    private String Remark;
    @SerializedName("CreateDate")
    @Expose
    private String createDate;
    @SerializedName("UpdateDate")
    @Expose
    private String UpdateDate;
    @SerializedName("EndEntrylevel")
    @Expose
    private String EndEntrylevel;
    /**
     * Public as well as having accessors, so it can be read or replaced directly; null when
     * "MyStatus" is absent.
     */
    @SerializedName("MyStatus")
    @Expose
    public List<Mystatus> myStatus = null;
    /**
     * int: a missing key decodes as 0, and a fractional value such as 1.5 makes Gson throw instead
     * of rounding.
     */
    @SerializedName("ScripLOTSize")
    @Expose
    private int ScripLOTSize;
    @SerializedName("LOTSize")
    @Expose
    private BigDecimal LOTSize;
    @SerializedName("FinalAmount")
    @Expose
    private BigDecimal FinalAmount;
    @SerializedName("ExitPrice")
    @Expose
    private BigDecimal ExitPrice;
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
     * Kept as a String, not a boolean, so whatever text the server sends is stored unchanged.
     */
    @SerializedName("IsMyTips")
    @Expose
    private String IsMyTips;
    @SerializedName("TipsType")
    @Expose
    private String TipsType;

    public String getTipsType() {
        return TipsType;
    }

    public void setTipsType(String tipsType) {
        TipsType = tipsType;
    }

    /**
     * The raw String from "IsMyTips", unconverted. It is null when the key is absent.
     */
    public String getIsMyTips() {
        return IsMyTips;
    }

    public void setIsMyTips(String myTips) {
        IsMyTips = myTips;
    }

    /**
     * Unlike TGT and SL, the second and third targets have no zero default and come back null when
     * missing.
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
        // Null becomes BigDecimal.valueOf(0.0), which has scale 1: compareTo(BigDecimal.ZERO)
        // gives 0 but equals(BigDecimal.ZERO) is false. A missing key and an explicit 0 cannot be
        // told apart through this getter.
        return StrikePrice == null ? BigDecimal.valueOf(0.0) : StrikePrice;
    }

    public void setStrikePrice(BigDecimal strikePrice) {
        StrikePrice = strikePrice;
    }

    public String getExpiryDate() {
        return ExpiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        ExpiryDate = expiryDate;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getTipsSendBy() {
        return TipsSendBy;
    }

    public void setTipsSendBy(String tipsSendBy) {
        TipsSendBy = tipsSendBy;
    }

    public String getEnterylevelTips() {
        return EnterylevelTips;
    }

    public void setEnterylevelTips(String enterylevelTips) {
        EnterylevelTips = enterylevelTips;
    }

    public BigDecimal getExitPrice() {
        // Same null-to-0.0 substitution; the field itself still holds null, so only reads through
        // the getter see zero, and setExitPrice(null) reads back as 0.0.
        return ExitPrice == null ? BigDecimal.valueOf(0.0) : ExitPrice;
    }

    public void setExitPrice(BigDecimal exitPrice) {
        ExitPrice = exitPrice;
    }

    public BigDecimal getFinalAmount() {
        return FinalAmount == null ? BigDecimal.valueOf(0.0) : FinalAmount;
    }

    public void setFinalAmount(BigDecimal finalAmount) {
        FinalAmount = finalAmount;
    }

    public BigDecimal getLOTSize() {
        // LOTSize is a BigDecimal here but a String in TipsDatum, and it reads as 0.0 when
        // missing.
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
        return Segment;
    }

    public void setSegment(String segment) {
        Segment = segment;
    }

    public String getScripname() {
        return Scripname;
    }

    public void setScripname(String scripname) {
        Scripname = scripname;
    }

    public String getBuySell() {
        return BuySell;
    }

    public void setBuySell(String buySell) {
        BuySell = buySell;
    }

    public BigDecimal getQuntity() {
        // Example: a JSON item without "Quantity" reads back 0.0 here, so multiplying it by an
        // Entrylevel of 250.50 gives 0.000 (scale 1 plus 2) rather than throwing a
        // NullPointerException.
        return quntity == null ? BigDecimal.valueOf(0.0) : quntity;
    }

    public void setQuntity(BigDecimal quntity) {
        this.quntity = quntity;
    }

    public BigDecimal getEntrylevel() {
        return Entrylevel == null ? BigDecimal.valueOf(0.0) : Entrylevel;
    }

    public void setEntrylevel(BigDecimal entrylevel) {
        Entrylevel = entrylevel;
    }

    public BigDecimal getTGT() {
        return TGT == null ? BigDecimal.valueOf(0.0) : TGT;
    }

    public void setTGT(BigDecimal TGT) {
        this.TGT = TGT;
    }

    public BigDecimal getSL() {
        return SL == null ? BigDecimal.valueOf(0.0) : SL;
    }

    public void setSL(BigDecimal SL) {
        this.SL = SL;
    }

    public String getProfitloss() {
        return Profitloss;
    }

    public void setProfitloss(String profitloss) {
        Profitloss = profitloss;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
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


    /**
     * Static nested class, so it can be created and deserialized without an outer
     * TipsListResponse, and serializing it does not carry an outer object along; each "MyStatus"
     * array element becomes one instance.
     */
    public static class Mystatus implements Serializable {

        /**
         * UserId, Status and Reason are raw Strings with no defaults, and any of them may be null.
         */
        @SerializedName("UserId")
        @Expose
        private String userId;
        @SerializedName("Status")
        @Expose
        private String status;
        @SerializedName("Reason")
        @Expose
        private String Reason;

        public String getReason() {
            return Reason;
        }

        public void setReason(String reason) {
            Reason = reason;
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
