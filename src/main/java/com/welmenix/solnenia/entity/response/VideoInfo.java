/*
 * One video entry parsed from JSON into private fields, read and changed through getters and
 * setters. Gson fills the private fields itself, so the setters only matter for code that edits an
 * instance after parsing. Besides videoId it carries two more video id fields, one a string and
 * one a long, plus live status, live time, study rate and a face check value.
 */
package com.welmenix.solnenia.entity.response;

import com.google.gson.annotations.SerializedName;

public class VideoInfo {

    @SerializedName("vid")
    private String videoId;
    @SerializedName("show_type")
    private int showType;
    @SerializedName("title")
    private String title;
    @SerializedName("thumb")
    private String thumb;
    @SerializedName("video_polyv_id")
    private String videoPolyvId;

    /**
     * vtime and liveTime stay raw strings; nothing here parses them.
     */
    @SerializedName("vtime")
    private String vtime;

    /**
     * Kept as a string, like LessonInfo.live_status; compare it with equals.
     */
    @SerializedName("live_status")
    private String liveStatus;

    @SerializedName("live_time")
    private String liveTime;
    /**
     * A float, so fractional rates survive.
     */
    @SerializedName("study_rate")
    private float studyRate;
    /**
     * A long rather than an int: a value above 2147483647 would overflow an int.
     */
    @SerializedName("video_bjy_id")
    private long videoBjyId;
    /**
     * An int, 0 when the key is absent.
     */
    @SerializedName("face_checked")
    private int faceChecked;


    public int getFaceChecked() {
        return faceChecked;
    }

    public void setFaceChecked(int faceChecked) {
        this.faceChecked = faceChecked;
    }

    public String getLiveStatus() {
        return liveStatus;
    }

    public String getLiveTime() {
        return liveTime;
    }


    public int getShowType() {
        return showType;
    }

    public float getStudyRate() {
        return studyRate;
    }

    public String getThumb() {
        return thumb;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoId() {
        return videoId;
    }

    public long getVideoBjyId() {
        return videoBjyId;
    }

    public String getVideoPolyvId() {
        return videoPolyvId;
    }

    public String getVtime() {
        return vtime;
    }

    public void setLiveStatus(String liveStatus) {
        this.liveStatus = liveStatus;
    }

    public void setLiveTime(String liveTime) {
        this.liveTime = liveTime;
    }


    public void setShowType(int showType) {
        this.showType = showType;
    }

    public void setStudyRate(float studyRate) {
        this.studyRate = studyRate;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setVideoBjyId(long videoBjyId) {
        this.videoBjyId = videoBjyId;
    }

    public void setVideoPolyvId(String videoPolyvId) {
        this.videoPolyvId = videoPolyvId;
    }

    public void setVtime(String vtime) {
        this.vtime = vtime;
    }

}
