/*
 * Gson-mapped holder for a socket message: an event name, a status triple (ReturnValue,
 * ReturnCode, ReturnMsg), a token and a nested Data object. Data holds a uid, a socket id, a
 * last-seen status and an integer. It only stores and returns values. Both classes implement
 * Serializable, so an instance can pass through Java serialization.
 */
package com.elroro.dstreet.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SocketRegisterResponse implements Serializable {

    @SerializedName("EventName")
    @Expose
    private String eventName;
    @SerializedName("Data")
    @Expose
    private Data data;
    /**
     * Primitives: missing keys leave returnValue false and returnCode 0, so a 0 code may also mean
     * the key was absent.
     */
    @SerializedName("ReturnValue")
    @Expose
    private boolean returnValue;
    @SerializedName("ReturnCode")
    @Expose
    private int returnCode;
    @SerializedName("ReturnMsg")
    @Expose
    private String returnMsg;
    @SerializedName("Token")
    @Expose
    private String token;

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public boolean isReturnValue() {
        return returnValue;
    }

    public void setReturnValue(boolean returnValue) {
        this.returnValue = returnValue;
    }

    public int getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(int returnCode) {
        this.returnCode = returnCode;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public void setReturnMsg(String returnMsg) {
        this.returnMsg = returnMsg;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Non-static inner class, so Java serialization of a Data instance also writes its enclosing
     * SocketRegisterResponse, which must itself be Serializable for that to succeed; it is.
     */
    public class Data implements Serializable {

        @SerializedName("Uid")
        @Expose
        private String uid;
        @SerializedName("SocketId")
        @Expose
        private String socketId;
        @SerializedName("LastSeenStatus")
        @Expose
        private String lastSeenStatus;
        /**
         * The JSON key is "JobFormApiUpdate" while the field and accessors say jobFromApiUpdate;
         * only the annotation string decides what is read.
         */
        @SerializedName("JobFormApiUpdate")
        @Expose
        private int jobFromApiUpdate;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getSocketId() {
            return socketId;
        }

        public void setSocketId(String socketId) {
            this.socketId = socketId;
        }

        public String getLastSeenStatus() {
            return lastSeenStatus;
        }

        public void setLastSeenStatus(String lastSeenStatus) {
            this.lastSeenStatus = lastSeenStatus;
        }

        public int getJobFromApiUpdate() {
            return jobFromApiUpdate;
        }

        public void setJobFromApiUpdate(int jobFromApiUpdate) {
            this.jobFromApiUpdate = jobFromApiUpdate;
        }

    }
}
