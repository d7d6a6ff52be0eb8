/*
 * Maps one message entry from JSON, keeping SendDate and Message as raw Strings; no date parsing
 * happens here, so ordering by SendDate is left to callers.
 */
package com.elroro.dstreet.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MessageListResponse {
    @SerializedName("SendDate")
    @Expose
    private String SendDate;
    @SerializedName("Message")
    @Expose
    private String Message;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getSendDate() {
        return SendDate;
    }

    public void setSendDate(String sendDate) {
        SendDate = sendDate;
    }
}
