/*
 * The same single int status shape as StatusCheck and StatusResult.
 */
package com.welmenix.solnenia.entity.response;

import com.google.gson.annotations.SerializedName;

/**
 * json中status返回的响应类
 */
public class StatusResponse {
    @SerializedName("status")
    public int status;
}
