package com.elroro.dstreet.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Envelope around a payload of type T. T is erased at runtime, so Gson needs the full generic
 * type, e.g. new TypeToken<ServerResponse<TipsCountResponse>>(){}.getType(). With the raw class,
 * an object under "Data" becomes a LinkedTreeMap and casting it to the model fails.
 */
public class ServerResponse<T> {

    /**
     * Primitive fields: a missing or null key leaves false and 0, so an envelope without them
     * reads as returnValue false with code 0.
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
    @SerializedName("Data")
    @Expose
    private T data;
    @SerializedName("Filetype")
    @Expose
    private String filetype;
    @SerializedName("ThumbImagePath")
    @Expose
    private String thumbImagePath;

    /**
     * @return The data
     */
    public T getData() {
        return data;
    }

    /**
     * @param data The data
     */
    public void setData(T data) {
        this.data = data;
    }

    /**
     * @return The returnValue
     */
    public boolean isReturnValue() {
        return returnValue;
    }

    /**
     * @param returnValue The returnValue
     */
    public void setReturnValue(boolean returnValue) {
        this.returnValue = returnValue;
    }

    /**
     * @return The returnCode
     */
    public int getReturnCode() {
        return returnCode;
    }

    /**
     * @param returnCode The returnCode
     */
    public void setReturnCode(int returnCode) {
        this.returnCode = returnCode;
    }

    /**
     * @return The returnMsg
     */
    public String getReturnMsg() {
        return returnMsg;
    }

    /**
     * @param returnMsg The returnMsg
     */
    public void setReturnMsg(String returnMsg) {
        this.returnMsg = returnMsg;
    }


    /**
     * @return The filetype
     */
    public String getFiletype() {
        return filetype;
    }

    /**
     * @param filetype The filetype
     */
    public void setFiletype(String filetype) {
        this.filetype = filetype;
    }

    /**
     * @return The ThumbImagePath
     */
    public String getThumbImagePath() {
        return thumbImagePath;
    }

    /**
     * @param ThumbImagePath The ThumbImagePath
     */
    public void setThumbImagePath(String ThumbImagePath) {
        this.thumbImagePath = ThumbImagePath;
    }
}
