/*
 * Gathers everything a registration sends: identity, contact and location, device details, client
 * tokens, chosen segments and subscription figures. Each private field is mapped by
 * @SerializedName to a fixed JSON key, and its getter and setter only copy the value, so the
 * payload is exactly what the caller set. Fields left null are omitted under Gson's default
 * settings.
 */
package com.elroro.dstreet.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unchecked")
public class RegisterRequest {

    @SerializedName("_id")
    @Expose
    private String _id;

    @SerializedName("MobileNo")
    @Expose
    private String MobileNo;

    public String getMobileNo() {
        return MobileNo;
    }

    public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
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

    @SerializedName("City")
    @Expose
    private String City;

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    @SerializedName("State")
    @Expose
    private String State;

    public String getState() {
        return State;
    }

    public void setState(String state) {
        State = state;
    }

    /**
     * This getter and setter pair sits above its field; Java allows members in any order, so
     * serialization is unaffected.
     */
    public String getOneSignalUserId() {
        return OneSignalUserId;
    }

    public void setOneSignalUserId(String oneSignalUserId) {
        OneSignalUserId = oneSignalUserId;
    }

    @SerializedName("OneSignalUserId")
    @Expose
    private String OneSignalUserId;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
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




    @SerializedName("UserName")
    @Expose
    private String UserName;

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }


    @SerializedName("Service")
    @Expose
    private String Service;

    public String getService() {
        return Service;
    }

    public void setService(String service) {
        Service = service;
    }

    @SerializedName("IsFreeTrial")
    @Expose
    private String IsFreeTrial;

    public String getIsFreeTrial() {
        return IsFreeTrial;
    }

    public void setIsFreeTrial(String isFreeTrial) {
        IsFreeTrial = isFreeTrial;
    }

    @SerializedName("ExpireDate")
    @Expose
    private String ExpireDate;

    public String getExpireDate() {
        return ExpireDate;
    }

    public void setExpireDate(String expireDate) {
        ExpireDate = expireDate;
    }

    @SerializedName("ProfitAmount")
    @Expose
    private String ProfitAmount;

    public String getProfitAmount() {
        return ProfitAmount;
    }

    public void setProfitAmount(String profitAmount) {
        ProfitAmount = profitAmount;
    }

    @SerializedName("Validity")
    @Expose
    private String Validity;

    public String getValidity() {
        return Validity;
    }

    public void setValidity(String validity) {
        Validity = validity;
    }

    @SerializedName("ProfitCount")
    @Expose
    private String ProfitCount;

    public String getProfitCount() {
        return ProfitCount;
    }

    public void setProfitCount(String profitCount) {
        ProfitCount = profitCount;
    }

    @SerializedName("EmailId")
    @Expose
    private String Email;

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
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

    @SerializedName("Segment")
    @Expose
    private List<String> Segment;

    public List<String> getSegment() {
        return Segment;
    }

    public void setSegment(List<String> segment) {
        Segment = segment;
    }
}
