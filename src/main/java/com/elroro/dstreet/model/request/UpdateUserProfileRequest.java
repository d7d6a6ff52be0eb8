/*
 * Builds a user-profile JSON body with each field under its @SerializedName key. Fields left unset
 * stay null, and a Gson that skips nulls, such as the plain one ApplicationModule hands Retrofit,
 * drops them, so one class can carry bodies with different sets of keys.
 */
package com.elroro.dstreet.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of UpdateUserPrifile (name, email, segments, state, city) and of CallRequest (name, email,
 * mobile, state, city).
 */
public class UpdateUserProfileRequest {

    @SerializedName("UserId")
    @Expose
    private String UserId;
    @SerializedName("UserName")
    @Expose
    private String UserName;
    @SerializedName("EmailId")
    @Expose
    private String EmailId;
    @SerializedName("MobileNo")
    @Expose
    private String MobileNo;
    /**
     * Segment is sent as a JSON array of strings, for example ["A","B"]; an empty list sends []
     * while null drops the key.
     */
    @SerializedName("Segment")
    @Expose
    private List<String> Segment;
    @SerializedName("State")
    @Expose
    private String State;
    @SerializedName("City")
    @Expose
    private String City;

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        this.UserId = userId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        this.UserName = userName;
    }

    public String getEmailId() {
        return EmailId;
    }

    public void setEmailId(String emailId) {
        this.EmailId = emailId;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.MobileNo = mobileNo;
    }

    /**
     * Returns the list itself, so changes made through it show in the next serialization.
     */
    public List<String> getSegment() {
        return Segment;
    }

    public void setSegment(List<String> segment) {
        this.Segment = segment;
    }

    public String getState() {
        return State;
    }

    public void setState(String state) {
        this.State = state;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        this.City = city;
    }
}
