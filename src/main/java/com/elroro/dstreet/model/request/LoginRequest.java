package com.elroro.dstreet.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginRequest {

    /**
     * The Java field is UserId, but its JSON key is "MobileNo"; renaming the field does not change
     * what is sent.
     */
    @SerializedName("MobileNo")
    @Expose
    private String UserId;

    /**
     * Several push identifiers (OneSignal id and FcmToken) travel with the same login.
     */
    @SerializedName("OneSignalUserId")
    @Expose
    private String OneSignalUserId;

    public String getOneSignalUserId() {
        return OneSignalUserId;
    }

    public void setOneSignalUserId(String oneSignalUserId) {
        OneSignalUserId = oneSignalUserId;
    }

    @SerializedName("UniqueId")
    @Expose
    private String UniqueId;

    public String getUniqueId() {
        return UniqueId;
    }

    public void setUniqueId(String uniqueId) {
        UniqueId = uniqueId;
    }

    /**
     * Nested Device object, serialized under "DeviceInfo".
     */
    @SerializedName("DeviceInfo")
    @Expose
    private Device deviceInfo;

    public Device getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(Device deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    @SerializedName("Password")
    @Expose
    private String Password;

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    @SerializedName("FcmToken")
    @Expose
    private String FcmToken;

    public String getFcmToken() {
        return FcmToken;
    }

    public void setFcmToken(String fcmToken) {
        FcmToken = fcmToken;
    }

}
