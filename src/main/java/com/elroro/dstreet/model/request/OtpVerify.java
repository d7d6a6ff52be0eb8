/*
 * Pairs a one-time code with the user id and unique id it belongs to, as three string keys that
 * Gson writes under their exact names.
 */
package com.elroro.dstreet.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OtpVerify {

    @SerializedName("UniqueId")
    @Expose
    private String UniqueId;

    public String getUniqueId() {
        return UniqueId;
    }

    public void setUniqueId(String uniqueId) {
        UniqueId = uniqueId;
    }

    @SerializedName("UserId")
    @Expose
    private String UserId;

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    @SerializedName("Otp")
    @Expose
    private String Otp;

    public String getOtp() {
        return Otp;
    }

    public void setOtp(String otp) {
        Otp = otp;
    }

}
