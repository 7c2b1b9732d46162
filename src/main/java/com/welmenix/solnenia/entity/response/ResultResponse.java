/*
 * Wraps one boolean result; false when the JSON lacks it.
 */
package com.welmenix.solnenia.entity.response;

import com.google.gson.annotations.SerializedName;

/**
 * 返回结果参数
 */
public class ResultResponse {
    @SerializedName("result")
    public boolean result;
}
