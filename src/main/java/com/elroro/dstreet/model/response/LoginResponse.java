/*
 * Carries the user record returned as JSON, which Gson maps field by field through the
 * @SerializedName keys. Every field is a plain String except Segment, which is a list of Strings.
 * Nothing is computed or checked here: getters return exactly what Gson set, so any key missing
 * from the JSON leaves its field null, and setters overwrite without validation.
 */
package com.elroro.dstreet.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoginResponse {

    /**
     * The key is _id, so the getter and setter keep the underscore as get_id and set_id rather
     * than following the bean naming of the other fields.
     */
    @SerializedName("_id")
    @Expose
    private String _id;
    @SerializedName("UserName")
    @Expose
    private String UserName;
    /**
     * The JSON key EmailId differs from the field name, so renaming the field is harmless but
     * changing the annotation value breaks the mapping.
     */
    @SerializedName("EmailId")
    @Expose
    private String Email;
    @SerializedName("ProfileUrl")
    @Expose
    private String ProfileUrl;
    @SerializedName("Password")
    @Expose
    private String Password;
    @SerializedName("FcmToken")
    @Expose
    private String FcmToken;
    @SerializedName("MobileNo")
    @Expose
    private String MobileNo;
    /**
     * Starts as null, and if the JSON has no Segment key it stays null rather than becoming an
     * empty list, so callers that iterate it must check first.
     */
    @SerializedName("Segment")
    @Expose
    private List<String> Segment = null;
    /**
     * ProfitAmount and ProfitCount are held as text, not numbers; callers that sum or compare them
     * must parse first and handle null or non-numeric text.
     */
    @SerializedName("ProfitAmount")
    @Expose
    private String ProfitAmount;
    @SerializedName("ProfitCount")
    @Expose
    private String ProfitCount;
    @SerializedName("Validity")
    @Expose
    private String Validity;
    @SerializedName("ExpireDate")
    @Expose
    private String ExpireDate;
    @SerializedName("Plan")
    @Expose
    private String Plan;
    @SerializedName("Service")
    @Expose
    private String Service;
    /**
     * IsFreeTrial is a String, not a boolean, so callers must compare its text and allow for null.
     */
    @SerializedName("IsFreeTrial")
    @Expose
    private String IsFreeTrial;

    @SerializedName("State")
    @Expose
    private String State;

    @SerializedName("City")
    @Expose
    private String City;

    public String getState() {
        return State;
    }

    public void setState(String state) {
        State = state;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getPlan() {
        return Plan;
    }

    public void setPlan(String plan) {
        Plan = plan;
    }

    public String getService() {
        return Service;
    }

    public void setService(String service) {
        Service = service;
    }

    public String getIsFreeTrial() {
        return IsFreeTrial;
    }

    public void setIsFreeTrial(String isFreeTrial) {
        IsFreeTrial = isFreeTrial;
    }

    public String getValidity() {
        return Validity;
    }

    public void setValidity(String validity) {
        Validity = validity;
    }

    public String getProfitCount() {
        return ProfitCount;
    }

    public void setProfitCount(String profitCount) {
        ProfitCount = profitCount;
    }

    public String getExpireDate() {
        return ExpireDate;
    }

    public void setExpireDate(String expireDate) {
        ExpireDate = expireDate;
    }

    public String getProfitAmount() {
        return ProfitAmount;
    }

    public void setProfitAmount(String profitAmount) {
        ProfitAmount = profitAmount;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
    }


    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getProfileUrl() {
        return ProfileUrl;
    }

    public void setProfileUrl(String profileUrl) {
        ProfileUrl = profileUrl;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public String getFcmToken() {
        return FcmToken;
    }

    public void setFcmToken(String fcmToken) {
        FcmToken = fcmToken;
    }

    public List<String> getSegment() {
        return Segment;
    }

    public void setSegment(List<String> segment) {
        Segment = segment;
    }

}
