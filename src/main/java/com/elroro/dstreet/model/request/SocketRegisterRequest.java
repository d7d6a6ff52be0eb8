/*
 * Holds a token, city, app version, role type and unique id, plus a device flag, for Gson to
 * serialize.
 */
package com.elroro.dstreet.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unchecked")
public class SocketRegisterRequest {

    @SerializedName("Token")
    @Expose
    private String token;

    @SerializedName("City")
    @Expose
    private String City;

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    @SerializedName("IsDevice")
    @Expose
    private boolean IsDevice = true;

    @SerializedName("AppVersion")
    @Expose
    private String AppVersion;

    public String getAppVersion() {
        return AppVersion;
    }

    public void setAppVersion(String appVersion) {
        AppVersion = appVersion;
    }

    @SerializedName("RoleType")
    @Expose
    private int RoleType;

    public int getRoleType() {
        return RoleType;
    }

    public void setRoleType(int roleType) {
        RoleType = roleType;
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

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
