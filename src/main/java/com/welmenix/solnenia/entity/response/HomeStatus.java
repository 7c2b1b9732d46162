/*
 * Home status flags, each an int read from JSON, including the live and record marquee values;
 * absent keys leave 0.
 */
package com.welmenix.solnenia.entity.response;

import com.google.gson.annotations.SerializedName;

public class HomeStatus {

    @SerializedName("todayhassigned")
    public int todayHasSigned;
    @SerializedName("todayhaslive")
    public int todayHasLive;
    @SerializedName("hasmsg")
    public int hasMessage;
    @SerializedName("live_marquee")
    public int liveMarquee;
    @SerializedName("record_marquee")
    public int recordMarquee;
}
