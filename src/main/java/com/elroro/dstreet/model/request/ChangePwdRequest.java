/*
 * Carries a password change to the server as JSON with the keys UserId, OldPassword and
 * NewPassword.
 */
package com.elroro.dstreet.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * UserChangePassword from the change-password screen: the current password and the new one.
 */
public class ChangePwdRequest {

    @SerializedName("UserId")
    @Expose
    private String UserId;
    @SerializedName("OldPassword")
    @Expose
    private String OldPassword;
    @SerializedName("NewPassword")
    @Expose
    private String NewPassword;

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        this.UserId = userId;
    }

    public String getOldPassword() {
        return OldPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.OldPassword = oldPassword;
    }

    public String getNewPassword() {
        return NewPassword;
    }

    public void setNewPassword(String newPassword) {
        this.NewPassword = newPassword;
    }
}
