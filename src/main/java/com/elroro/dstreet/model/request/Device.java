/*
 * Gathers the phone's name, type, OS, version and IP address as strings, sent as JSON under the
 * keys given by @SerializedName.
 */
package com.elroro.dstreet.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Phone details sent under "DeviceInfo" with Login and Register.
 */
public class Device {

    @SerializedName("DeviceName")
    @Expose
    private String DeviceName;
    @SerializedName("DeviceType")
    @Expose
    private String DeviceType;
    /**
     * The field Os maps to the key "Os", not "OS"; Gson matches keys case by case, so the server's
     * spelling must be kept.
     */
    @SerializedName("Os")
    @Expose
    private String Os;
    @SerializedName("Version")
    @Expose
    private String Version;
    /**
     * IpAddress is a plain string; nothing here checks its form, so any text, or null, is sent as
     * set.
     */
    @SerializedName("IpAddress")
    @Expose
    private String IpAddress;

    public String getDeviceName() {
        return DeviceName;
    }

    public void setDeviceName(String deviceName) {
        this.DeviceName = deviceName;
    }

    public String getDeviceType() {
        return DeviceType;
    }

    public void setDeviceType(String deviceType) {
        this.DeviceType = deviceType;
    }

    public String getOs() {
        return Os;
    }

    public void setOs(String os) {
        this.Os = os;
    }

    public String getVersion() {
        return Version;
    }

    public void setVersion(String version) {
        this.Version = version;
    }

    public String getIpAddress() {
        return IpAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.IpAddress = ipAddress;
    }
}
