/*
 * Carries tips list query parameters: a last-tips marker, an _Id, a role and a TodayTips flag.
 */
package com.elroro.dstreet.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TipsListRequest {

    @SerializedName("LastTips")
    @Expose
    private String LastTips;

    public String getLastTips() {
        return LastTips;
    }

    public void setLastTips(String lastTips) {
        LastTips = lastTips;
    }

    @SerializedName("_Id")
    @Expose
    private String _Id;

    @SerializedName("TodayTips")
    @Expose
    private boolean TodayTips;

    public boolean isTodayTips() {
        return TodayTips;
    }

    public void setTodayTips(boolean todayTips) {
        TodayTips = todayTips;
    }

    public String get_Id() {
        return _Id;
    }

    public void set_Id(String _Id) {
        this._Id = _Id;
    }

    @SerializedName("Role")
    @Expose
    private String Role;

    public String getRole() {
        return Role;
    }

    public void setRole(String role) {
        Role = role;
    }

}
