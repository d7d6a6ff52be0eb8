/*
 * Gson model for a tips-list reply holding two lists of TipsListResponse entries, read from the
 * JSON keys PendingArray and NewArray, plus a CurrentService string, each exposed through a plain
 * getter and setter.
 */
package com.elroro.dstreet.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TipsListResponseNew {
    /**
     * If the reply lacks a key, its list stays null rather than empty, so callers must check
     * before iterating.
     */
    @Expose
    @SerializedName("PendingArray")
    private List<TipsListResponse> pendingArray = null;
    @Expose
    @SerializedName("NewArray")
    private List<TipsListResponse> newArray = null;
    /**
     * The JSON key comes from SerializedName, so renaming the capitalised field would not change
     * parsing.
     */
    @Expose
    @SerializedName("CurrentService")
    private String CurrentService;

    public String getCurrentService() {
        return CurrentService;
    }

    public void setCurrentService(String currentService) {
        CurrentService = currentService;
    }

    public List<TipsListResponse> getPendingArray() {
        return pendingArray;
    }

    public void setPendingArray(List<TipsListResponse> pendingArray) {
        this.pendingArray = pendingArray;
    }

    public List<TipsListResponse> getNewArray() {
        return newArray;
    }

    public void setNewArray(List<TipsListResponse> newArray) {
        this.newArray = newArray;
    }
}
