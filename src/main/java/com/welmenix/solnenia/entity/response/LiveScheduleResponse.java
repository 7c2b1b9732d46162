/*
 * Serializable Gson model of a live schedule: a livedate string and the lessons listed under
 * livelist.
 */
package com.welmenix.solnenia.entity.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class LiveScheduleResponse implements Serializable {

    @SerializedName("livedate")
    public String livedate;
    @SerializedName("livelist")
    public ArrayList<LiveDetailResponse> livelist;
}
