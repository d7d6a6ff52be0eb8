/*
 * Holds one segment's name, read from the JSON key Name; Gson ignores any other key in the item.
 */
package com.elroro.dstreet.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One segment, from assets/segment.json or SegmentFullList.
 */
public class SegmentListResponse {

    @SerializedName("Name")
    @Expose
    private String Name;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }
}
