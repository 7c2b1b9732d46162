/*
 * Holds a live lesson's detail from Gson and exposes part of it through plain getters.
 */
package com.welmenix.solnenia.entity.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LiveDetailResponse implements Serializable {
    @SerializedName("title")
    public String title;
    @SerializedName("photo")
    public String photo;
    @SerializedName("teacher")
    public String teacher;
    /**
     * study_rate and progress are separate ints; getProgress returns only progress.
     */
    @SerializedName("study_rate")
    public int studyRate;
    @SerializedName("live_time")
    public String liveTime;
    /**
     * expiretime is a String, returned as is by getExpiryTime.
     */
    @SerializedName("expiretime")
    public String expiretime;
    @SerializedName("cid")
    public String cid;
    @SerializedName("slid")
    public String slid;
    @SerializedName("current")
    public String current;
    @SerializedName("video_title")
    public String videoTitle;
    /**
     * time_start and time_end are longs, while live_time stays a String.
     */
    @SerializedName("time_start")
    public long timeStart;
    @SerializedName("time_end")
    public long timeEnd;
    @SerializedName("progress")
    public int progress;
    @SerializedName("live_status")
    public String liveStatus;

    // The older study-centre pages' rows read a lesson through these.
    public String getCover() {
        return photo;
    }

    public String getName() {
        return title;
    }

    /**
     * Returns videoTitle from video_title, not the current field.
     */
    public String getCurrentStudy() {
        return videoTitle;
    }

    public int getProgress() {
        return progress;
    }

    public String getExpiryTime() {
        return expiretime;
    }

    public String getLiveStatus() {
        return liveStatus;
    }

    /**
     * Returns the String live_time, not the long timeStart or timeEnd.
     */
    public String getLiveTime() {
        return liveTime;
    }
}
