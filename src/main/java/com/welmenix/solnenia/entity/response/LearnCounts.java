/*
 * Four int counters read from keys video, live, pkg and cls; any absent key leaves 0.
 */
package com.welmenix.solnenia.entity.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LearnCounts implements Serializable {
    @SerializedName("video")
    public int video;
    @SerializedName("live")
    public int live;
    @SerializedName("pkg")
    public int pkg;
    @SerializedName("cls")
    public int cls;
}
