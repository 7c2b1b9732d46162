/*
 * Serializable Gson model that carries only the integer id from a response.
 */
package com.welmenix.solnenia.entity.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 通用的ID号请求的网络返回
 */
public class IdResponse implements Serializable {

    @SerializedName("id")
    public int id;
}
