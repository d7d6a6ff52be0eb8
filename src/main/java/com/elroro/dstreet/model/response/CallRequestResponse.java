/*
 * Holds the two text values that Gson reads from the JSON keys RManagerName and RManagerMobileNo.
 * Each getter returns exactly what was read, or null when that key was absent.
 */
package com.elroro.dstreet.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CallRequestResponse {
    @SerializedName("RManagerName")
    @Expose
    private String RManagerName;
    @SerializedName("RManagerMobileNo")
    @Expose
    private String RManagerMobileNo;

    public String getRManagerName() {
        return RManagerName;
    }

    public void setRManagerName(String RManagerName) {
        this.RManagerName = RManagerName;
    }

    public String getRManagerMobileNo() {
        return RManagerMobileNo;
    }

    public void setRManagerMobileNo(String RManagerMobileNo) {
        this.RManagerMobileNo = RManagerMobileNo;
    }
}
