/*
 * Holds one outgoing chat message as a JSON body: who it is for, who sends it, the text and the
 * IsWeb flag, each under the key named in its @SerializedName.
 */
package com.elroro.dstreet.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One support-chat message sent with SupportChat; IsWeb is false for messages sent from the app.
 */
public class ChatRequest {

    @SerializedName("UserId")
    @Expose
    private String UserId;
    @SerializedName("FromUserId")
    @Expose
    private String FromUserId;
    @SerializedName("FromUserName")
    @Expose
    private String FromUserName;
    @SerializedName("ToUserId")
    @Expose
    private String ToUserId;
    @SerializedName("ToUserName")
    @Expose
    private String ToUserName;
    /**
     * Message is sent as given; nothing here trims it or checks that it is empty.
     */
    @SerializedName("Message")
    @Expose
    private String Message;
    /**
     * Boxed Boolean: left null, it is dropped from the JSON by a Gson that skips nulls, and
     * unboxing getIsWeb() into a boolean then throws NullPointerException.
     */
    @SerializedName("IsWeb")
    @Expose
    private Boolean IsWeb;

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        this.UserId = userId;
    }

    public String getFromUserId() {
        return FromUserId;
    }

    public void setFromUserId(String fromUserId) {
        this.FromUserId = fromUserId;
    }

    public String getFromUserName() {
        return FromUserName;
    }

    public void setFromUserName(String fromUserName) {
        this.FromUserName = fromUserName;
    }

    public String getToUserId() {
        return ToUserId;
    }

    public void setToUserId(String toUserId) {
        this.ToUserId = toUserId;
    }

    public String getToUserName() {
        return ToUserName;
    }

    public void setToUserName(String toUserName) {
        this.ToUserName = toUserName;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        this.Message = message;
    }

    /**
     * Gson reads the field, not this getter, so renaming the getter does not change the JSON key.
     */
    public Boolean getIsWeb() {
        return IsWeb;
    }

    public void setIsWeb(Boolean isWeb) {
        this.IsWeb = isWeb;
    }
}
