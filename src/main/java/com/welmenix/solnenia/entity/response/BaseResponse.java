package com.welmenix.solnenia.entity.response;

import com.google.gson.annotations.SerializedName;

/**
 * Response envelope of the older ApiService calls; the same JSON as net.base.ApiResponse.
 */
public class BaseResponse<T> {
    @SerializedName("returnCode")
    private int returnCode;
    @SerializedName("msg")
    private String msg;
    @SerializedName("data")
    private T data;

    public int getReturnCode() {
        return returnCode;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
