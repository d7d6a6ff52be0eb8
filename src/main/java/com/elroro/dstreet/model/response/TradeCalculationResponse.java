/*
 * Gson model for a trade calculation reply. Entry price, exit price, quantity and final amount are
 * BigDecimal; profit-loss, buy/sell and tip id stay strings. The four BigDecimal getters never
 * return null and read a missing value as zero, while the string getters pass null through.
 */
package com.elroro.dstreet.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class TradeCalculationResponse {

    @SerializedName("EntryPrice")
    @Expose
    private BigDecimal EntryPrice;
    @SerializedName("ExitPrice")
    @Expose
    private BigDecimal ExitPrice;
    @SerializedName("Quantity")
    @Expose
    private BigDecimal Quantity;
    /**
     * Profitloss is kept as text, not a number, so it is returned exactly as sent and may be null.
     */
    @SerializedName("Profitloss")
    @Expose
    private String Profitloss;
    @SerializedName("FinalAmount")
    @Expose
    private BigDecimal FinalAmount;
    @SerializedName("BuySell")
    @Expose
    private String BuySell;
    @SerializedName("TipsId")
    @Expose
    private String TipsId;

    public String getTipsId() {
        return TipsId;
    }

    public void setTipsId(String tipsId) {
        TipsId = tipsId;
    }


    public BigDecimal getEntryPrice() {
        // BigDecimal.valueOf(0.0) has scale 1, so a missing price equals BigDecimal.ZERO under
        // compareTo but not under equals.
        return EntryPrice == null ? BigDecimal.valueOf(0.0) : EntryPrice            ;
    }

    public void setEntryPrice(BigDecimal entryPrice) {
        EntryPrice = entryPrice;
    }

    public BigDecimal getExitPrice() {
        return ExitPrice == null ? BigDecimal.valueOf(0.0) : ExitPrice;
    }

    public void setExitPrice(BigDecimal exitPrice) {
        ExitPrice = exitPrice;
    }

    public BigDecimal getQuantity() {
        return Quantity == null ? BigDecimal.valueOf(0.0) : Quantity;
    }

    public void setQuantity(BigDecimal quantity) {
        Quantity = quantity;
    }

    public String getProfitloss() {
        return Profitloss;
    }

    public void setProfitloss(String profitloss) {
        Profitloss = profitloss;
    }

    public String getBuySell() {
        return BuySell;
    }

    public void setBuySell(String buySell) {
        BuySell = buySell;
    }

    public BigDecimal getFinalAmount() {
        return FinalAmount == null ? BigDecimal.valueOf(0.0) : FinalAmount;
    }

    public void setFinalAmount(BigDecimal finalAmount) {
        FinalAmount = finalAmount;
    }
}
