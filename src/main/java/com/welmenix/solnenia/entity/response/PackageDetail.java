/*
 * Serializable Gson model of a course package, with pricing, limits, purchase state and counts at
 * the top level. Its lessons are LiveLessonItem objects, whose teachers are TeacherInfo objects.
 * Both nested classes are inner, non-static classes. Serializing either one also writes its
 * enclosing PackageDetail through the hidden outer reference, which works because PackageDetail is
 * Serializable too.
 */
package com.welmenix.solnenia.entity.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class PackageDetail implements Serializable {

    @SerializedName("day")
    public int day;
    @SerializedName("title")
    public String title;
    @SerializedName("market_price")
    public float market_price;
    @SerializedName("id")
    public int id;
    @SerializedName("limits_to_day")
    public int limits_to_day;
    @SerializedName("lesson_count")
    public int lesson_count;
    @SerializedName("price")
    public float price;
    @SerializedName("count")
    public int count;
    /**
     * is_buy here, and is_living in LiveLessonItem, are ints rather than booleans, so callers must
     * compare them to a number instead of using them as flags.
     */
    @SerializedName("is_buy")
    public int is_buy;
    @SerializedName("limits")
    public int limits;
    @SerializedName("lessons")
    public ArrayList<LiveLessonItem> lessons;
    @SerializedName("photo")
    public String photo;
    @SerializedName("buy_count")
    public int buy_count;

    public class LiveLessonItem implements Serializable {

        @SerializedName("is_living")
        public int is_living;
        @SerializedName("teachers") // array
        public ArrayList<TeacherInfo> teachers;
        @SerializedName("study_rate")
        public int study_rate;
        @SerializedName("video_title")
        public String video_title;
        @SerializedName("title")
        public String title;
        /**
         * cid and slid are strings, even though the other ids in this file are ints.
         */
        @SerializedName("cid")
        public String cid;
        @SerializedName("live_time")
        public String live_time;
        @SerializedName("price")
        public float price;
        @SerializedName("photo")
        public String photo;
        @SerializedName("slid")
        public String slid;
    }

    public class TeacherInfo implements Serializable {

        @SerializedName("id")
        public int id;
        @SerializedName("title")
        public String title;
    }
}
