/*
 * Wraps any payload T as Data in an envelope with an event name, a unique id and an access token.
 * Gson reads fields, not getters, so the serialized UniqueId and Token are whatever the fields
 * hold.
 */
package com.elroro.dstreet.model.request;

import com.elroro.dstreet.api.AppContext;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ServerRequest<T> {
    @SerializedName("EventName")
    @Expose
    private String eventName;

    @SerializedName("UniqueId")
    @Expose
    private String uniqueId;


    public String getUniqueId() {
        return AppContext.getInstance().getPreference().getString("pref_user_uniqueid");
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    @SerializedName("Token")
    @Expose
    private String token = AppContext.getInstance().getAccessToken();

    public String getToken() {
        return AppContext.getInstance().getAccessToken() ;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @SerializedName("Data")
    @Expose
    private T data;

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
