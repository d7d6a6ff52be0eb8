/*
 * Holds the fields Gson turns into a mobile-number change payload: a user id, the new number, a
 * one-time code and a verify flag, each written under the exact JSON key its @SerializedName
 * gives.
 */
package com.elroro.dstreet.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChangeNumberRequest {

    @SerializedName("Otp")
    @Expose
    private String Otp;

    public String getOtp() {
        return Otp;
    }

    public void setOtp(String otp) {
        Otp = otp;
    }

    @SerializedName("UserId")
    @Expose
    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @SerializedName("NewMobileNo")
    @Expose
    private String NewMobileNo;

    public String getNewMobileNo() {
        return NewMobileNo;
    }

    public void setNewMobileNo(String newMobileNo) {
        NewMobileNo = newMobileNo;
    }

    @SerializedName("IsVerify")
    @Expose
    private boolean IsVerify;

    public boolean getIsVerify() {
        return IsVerify;
    }

    public void setIsVerify(boolean isVerify) {
        IsVerify = isVerify;
    }
}
