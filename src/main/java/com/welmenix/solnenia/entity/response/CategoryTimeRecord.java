/*
 * Serializable Gson model holding three integer fields read from the JSON keys category, time and
 * num.
 */
package com.welmenix.solnenia.entity.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CategoryTimeRecord implements Serializable {

    @SerializedName("category")
    public int category;
    @SerializedName("time")
    public int time;
    @SerializedName("num")
    public int num;
}
