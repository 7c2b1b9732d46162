/*
 * Purchase and live flags for a lesson; isbuy arrives as an int, islive as a string and isbjy as a
 * boolean.
 */
package com.welmenix.solnenia.entity.response;

import com.google.gson.annotations.SerializedName;

public class BuyLiveInfo {
    @SerializedName("isbuy")
    public int buyFlag;
    @SerializedName("islive")
    public String liveInfo;
    @SerializedName("isbjy")
    public boolean bjyFlag;


}
