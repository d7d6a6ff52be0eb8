/*
 * Collects filter criteria for a tips query: user, last tips marker, segment list, scrip name, buy
 * or sell side, profit or loss, and a date range. Every field is optional, and under Gson's
 * default settings any field left null is omitted, so the payload holds only the filters that were
 * set.
 */
package com.elroro.dstreet.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FilterRequest {

    @SerializedName("UserId")
    @Expose
    private String UserId;

    @SerializedName("LastTips")
    @Expose
    private String LastTips;

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getLastTips() {
        return LastTips;
    }

    public void setLastTips(String lastTips) {
        LastTips = lastTips;
    }

    @SerializedName("Segment")
    @Expose
    private List<String> segment = null;

    public List<String> getSegment() {
        return segment;
    }

    public void setSegment(List<String> segment) {
        this.segment = segment;
    }

    @SerializedName("ScripName")
    @Expose
    private String scripname;

    public String getScripname() {
        return scripname;
    }

    public void setScripname(String scripname) {
        this.scripname = scripname;
    }

    @SerializedName("BuySell")
    @Expose
    private String buySell;

    public String getBuySell() {
        return buySell;
    }

    public void setBuySell(String buySell) {
        this.buySell = buySell;
    }

    @SerializedName("Profitloss")
    @Expose
    private String profitloss;

    public String getProfitloss() {
        return profitloss;
    }

    public void setProfitloss(String profitloss) {
        this.profitloss = profitloss;
    }

    @SerializedName("FromDate")
    @Expose
    private String fromDate;

    public String getFromDate() {
        return fromDate;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    @SerializedName("ToDate")
    @Expose
    private String toDate;

    public String getToDate() {
        return toDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }
}
