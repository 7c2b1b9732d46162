/*
 * Gson model whose single field takes its value from the plural counts key.
 */
package com.welmenix.solnenia.entity.response;

import com.google.gson.annotations.SerializedName;

/**
 * 接口返回后返回数量
 */
public class CountResponse {

    @SerializedName("counts")
    public int count;
}
