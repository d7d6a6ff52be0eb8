/*
 * Sends one segment name as a single string under Segment, unlike the list-valued Segment keys in
 * FilterRequest and RegisterRequest.
 */
package com.elroro.dstreet.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SegmentWiseRequest {

    @SerializedName("Segment")
    @Expose
    private String Segment;

    public String getSegment() {
        return Segment;
    }

    public void setSegment(String segment) {
        Segment = segment;
    }
}
