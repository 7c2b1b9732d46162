/*
 * Maps each date string to an Integer from the JSON object under "dates".
 */
package com.welmenix.solnenia.entity.response;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

/**
 * 签到详情
 */
public class SignInDates {
    @SerializedName("dates")
    public HashMap<String, Integer> dates;
}
