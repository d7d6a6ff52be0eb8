/*
 * Receives four strings from a server reply, Name, MobileNo, WatsAppNo and ProfilePicture, which
 * Gson fills from the JSON keys in @SerializedName.
 */
package com.elroro.dstreet.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MyRelationshipManagerResponse {

    @SerializedName("Name")
    @Expose
    private String Name;
    @SerializedName("MobileNo")
    @Expose
    private String MobileNo;
    /**
     * The key is spelled "WatsAppNo"; Gson matches it exactly, so a differently spelled key leaves
     * the field null.
     */
    @SerializedName("WatsAppNo")
    @Expose
    private String WatsAppNo;
    /**
     * ProfilePicture is taken as the raw string; nothing here joins it to any base address.
     */
    @SerializedName("ProfilePicture")
    @Expose
    private String ProfilePicture;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.MobileNo = mobileNo;
    }

    public String getWatsAppNo() {
        return WatsAppNo;
    }

    public void setWatsAppNo(String watsAppNo) {
        this.WatsAppNo = watsAppNo;
    }

    public String getProfilePicture() {
        return ProfilePicture;
    }

    public void setProfilePicture(String profilePicture) {
        this.ProfilePicture = profilePicture;
    }
}
