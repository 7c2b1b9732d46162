/*
 * Gson model in which todayhassigned and signdayno arrive as integers and signdays arrives as a
 * list of boxed Integer values.
 */
package com.welmenix.solnenia.entity.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 签到状态请求的网络返回
 */
public class SignInStatus {

    @SerializedName("todayhassigned")
    public int todayHasSigned;
    @SerializedName("signdayno")
    public int signDayNo;
    @SerializedName("signdays")
    public ArrayList<Integer> signDays;
}
