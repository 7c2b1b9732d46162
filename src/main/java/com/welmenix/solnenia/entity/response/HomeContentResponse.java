/*
 * Holds the home page's three lists, lives, videos and school, each parsed by Gson into its own
 * item class; a list whose key is missing stays null, since no constructor sets it.
 */
package com.welmenix.solnenia.entity.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 返回参数
 */
public class HomeContentResponse {
    @SerializedName("lives")
    public ArrayList<LiveItem> lives;
    @SerializedName("videos")
    public ArrayList<VideoItem2> videos;
    @SerializedName("school")
    public ArrayList<SchoolLiveItem> school;

    /**
     * 校园课堂
     */
    public class SchoolLiveItem {
        /**
         * School live items share slid, title, photo, the two times and live_status with LiveItem
         * but carry no progress or expiry.
         */
        @SerializedName("slid")
        public String slid;
        @SerializedName("title")
        public String title;
        @SerializedName("photo")
        public String photo;
        /**
         * live_time and end_time are longs here, unlike the String live_time in
         * LiveDetailResponse.
         */
        @SerializedName("live_time")
        public long liveTime;
        @SerializedName("end_time")
        public long endTime;
        @SerializedName("live_status")
        public String liveStatus;
    }

    /**
     * 视频课程
     */
    public class VideoItem2 {
        @SerializedName("id")
        public String id;
        @SerializedName("title")
        public String title;
        @SerializedName("photo")
        public String photo;
        @SerializedName("progress")
        public int progress;//进度
        @SerializedName("expiretime")
        public String expiretime;//过期时间
        /**
         * The nested last object gives the id and title of one lesson; it is null when absent.
         */
        @SerializedName("last")
        public LastLesson last;
    }

    /**
     * 视频课程中
     */
    public class LastLesson {
        @SerializedName("id")
        public String id;
        @SerializedName("title")
        public String title;
    }

    /**
     * 直播课堂
     */
    public class LiveItem {
        @SerializedName("slid")
        public String slid;
        @SerializedName("title")
        public String title;
        @SerializedName("photo")
        public String photo;
        @SerializedName("current")
        public String current;
        /**
         * progress is an int and reads 0 when the key is absent.
         */
        @SerializedName("progress")
        public int progress;//进度
        @SerializedName("live_time")
        public long liveTime;
        @SerializedName("end_time")
        public long endTime;
        @SerializedName("expiretime")
        public String expiretime;//过期时间
        @SerializedName("live_status")
        public String liveStatus;
    }
}
