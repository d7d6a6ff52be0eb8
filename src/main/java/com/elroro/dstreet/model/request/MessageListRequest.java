package com.elroro.dstreet.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of MessageList (user id and segments), and of MyRelationshipManager, UserDetails and
 * ServiceExpire3x (user id only).
 */
public class MessageListRequest {

    @SerializedName("UserId")
    @Expose
    private String UserId;
    @SerializedName("Segment")
    @Expose
    private List<String> Segment;

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        this.UserId = userId;
    }

    public List<String> getSegment() {
        return Segment;
    }

    public void setSegment(List<String> segment) {
        this.Segment = segment;
    }
}
