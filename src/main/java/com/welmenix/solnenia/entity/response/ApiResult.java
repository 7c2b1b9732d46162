/*
 * Gson-mapped envelope for the common API result: an integer status, a message string and an
 * integer rid.
 */
package com.welmenix.solnenia.entity.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * API请求返回的通用结果
 */
public class ApiResult implements Serializable {

    @SerializedName("status")
    public int status;
    @SerializedName("message")
    public String message;
    @SerializedName("rid")
    public int rid;
}
