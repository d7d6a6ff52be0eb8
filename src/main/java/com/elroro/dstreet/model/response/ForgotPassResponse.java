package com.elroro.dstreet.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of UserForgotPassword (the user id and the OTP sent); ChangeMobileNo and UserChangePassword
 * replies are typed with it too.
 */
public class ForgotPassResponse {

    @SerializedName("_id")
    @Expose
    private String Id;
    @SerializedName("Otp")
    @Expose
    private String Otp;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        this.Id = id;
    }

    public String getOtp() {
        return Otp;
    }

    public void setOtp(String otp) {
        this.Otp = otp;
    }
}
