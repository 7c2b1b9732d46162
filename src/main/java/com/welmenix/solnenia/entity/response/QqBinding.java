/*
 * Gson model that holds the bound QQ number as a string plus an integer had_kw value.
 */
package com.welmenix.solnenia.entity.response;

import com.google.gson.annotations.SerializedName;

/**
 * QQ绑定信息
 */
public class QqBinding {

    @SerializedName("had_kw")
    public int hadKw;
    @SerializedName("qq")
    public String qqNumber;
}
