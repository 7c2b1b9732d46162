/*
 * Holds one int status; it stays 0 when the JSON lacks the key.
 */
package com.welmenix.solnenia.entity.response;

import com.google.gson.annotations.SerializedName;

/**
 * 返回status的json响应类
 */
public class StatusResult {
    @SerializedName("status")
    public int status;
}
