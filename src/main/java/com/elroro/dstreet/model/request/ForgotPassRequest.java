/*
 * Carries one mobile number as JSON under the key MobileNo; nothing here checks its form or
 * length.
 */
package com.elroro.dstreet.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ForgotPassRequest {

    @SerializedName("MobileNo")
    @Expose
    private String MobileNo;

    public String getMobileNo() {
        return MobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.MobileNo = mobileNo;
    }
}
