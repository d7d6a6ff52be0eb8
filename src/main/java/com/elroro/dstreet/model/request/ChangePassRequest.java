/*
 * Carries a new password for a user id, plus a flag that sets this change apart as a
 * forgotten-password change, as a Gson payload.
 */
package com.elroro.dstreet.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChangePassRequest {

    @SerializedName("UserId")
    @Expose
    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @SerializedName("IsForgetPassword")
    @Expose
    private Boolean isForgetPassword;

    public Boolean getIsForgetPassword() {
        return isForgetPassword;
    }

    public void setIsForgetPassword(Boolean isForgetPassword) {
        this.isForgetPassword = isForgetPassword;
    }

    @SerializedName("NewPassword")
    @Expose
    private String newPassword;

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
