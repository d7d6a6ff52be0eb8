package com.elroro.dstreet.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One support-chat message: a MyChat list item, the SupportChat reply, or a pushed SupportChat.
 * FromUserId is the user's own id for messages the user sent. CreateDate is the raw string.
 */
public class ChatResponse {

    @SerializedName("FromUserId")
    @Expose
    private String FromUserId;
    @SerializedName("Message")
    @Expose
    private String Message;
    @SerializedName("CreateDate")
    @Expose
    private String CreateDate;

    public String getFromUserId() {
        return FromUserId;
    }

    public void setFromUserId(String fromUserId) {
        this.FromUserId = fromUserId;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        this.Message = message;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        this.CreateDate = createDate;
    }
}
