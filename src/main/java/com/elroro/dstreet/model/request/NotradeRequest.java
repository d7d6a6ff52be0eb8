/*
 * Packs four strings, user id, tip id, status and reason, into JSON under keys named as the
 * fields.
 */
package com.elroro.dstreet.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of NotTradeReason: the user's trade / not-trade status on a tip, with the reason for not trading.
 */
public class NotradeRequest {

    @SerializedName("UserId")
    @Expose
    private String UserId;
    @SerializedName("TipsId")
    @Expose
    private String TipsId;
    /**
     * Status is free text here; the values the server accepts are not fixed by this class.
     */
    @SerializedName("Status")
    @Expose
    private String Status;
    /**
     * Reason is sent as set; left null, a Gson that skips nulls leaves the key out.
     */
    @SerializedName("Reason")
    @Expose
    private String Reason;

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        this.UserId = userId;
    }

    public String getTipsId() {
        return TipsId;
    }

    public void setTipsId(String tipsId) {
        this.TipsId = tipsId;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        this.Status = status;
    }

    public String getReason() {
        return Reason;
    }

    public void setReason(String reason) {
        this.Reason = reason;
    }
}
