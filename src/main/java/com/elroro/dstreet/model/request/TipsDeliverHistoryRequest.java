/*
 * Pairs a user id with a tip id and sends them as JSON under UserId and TipsId.
 */
package com.elroro.dstreet.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reports a pushed tip as delivered to this user.
 */
public class TipsDeliverHistoryRequest {

    @SerializedName("UserId")
    @Expose
    private String UserId;
    /**
     * Both ids are strings passed through as set, with no check that they are present.
     */
    @SerializedName("TipsId")
    @Expose
    private String TipsId;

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
}
