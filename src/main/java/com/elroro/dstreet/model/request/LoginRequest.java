/*
 * Bundles login credentials, a mobile number and a password, with device details and client
 * identifiers into one Gson payload. Each getter and setter only copies its value, so whatever the
 * caller sets is exactly what is serialized.
 */
package com.elroro.dstreet.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginRequest {

    @SerializedName("MobileNo")
    @Expose
    private String MobileNo;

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

    @SerializedName("DeviceInfo")
    @Expose
    private Device deviceInfo;

    public Device getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(Device deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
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
