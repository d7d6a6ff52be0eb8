/*
 * Sends a list of scrip names together with a mobile flag.
 */
package com.elroro.dstreet.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ScripNameRequest {

    @SerializedName("Scripname")
    @Expose
    private List<String> Scripname;

    public List<String> getScripname() {
        return Scripname;
    }

    public void setScripname(List<String> scripname) {
        Scripname = scripname;
    }

    @SerializedName("IsMobile")
    @Expose
    private boolean IsMobile;

    public boolean getIsMobile() {
        return IsMobile;
    }

    public void setIsMobile(boolean isMobile) {
        IsMobile = isMobile;
    }
}
