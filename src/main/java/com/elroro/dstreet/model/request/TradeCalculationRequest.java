/*
 * Sends a tips id with an entry price, an exit price and a quantity; no arithmetic happens here,
 * and the values are passed on as given.
 */
package com.elroro.dstreet.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class TradeCalculationRequest {

    @SerializedName("TipsId")
    @Expose
    private String TipsId;

    public String getTipsId() {
        return TipsId;
    }

    public void setTipsId(String tipsId) {
        TipsId = tipsId;
    }

    @SerializedName("ExitPrice")
    @Expose
    private BigDecimal ExitPrice;

    public BigDecimal getExitPrice() {
        return ExitPrice;
    }

    public void setExitPrice(BigDecimal exitPrice) {
        ExitPrice = exitPrice;
    }

    @SerializedName("EntryPrice")
    @Expose
    private BigDecimal EntryPrice;

    public BigDecimal getEntryPrice() {
        return EntryPrice;
    }

    public void setEntryPrice(BigDecimal entryPrice) {
        EntryPrice = entryPrice;
    }

    @SerializedName("Quantity")
    @Expose
    private BigDecimal Quantity;

    public BigDecimal getQuantity() {
        return Quantity;
    }

    public void setQuantity(BigDecimal quantity) {
        Quantity = quantity;
    }
}
