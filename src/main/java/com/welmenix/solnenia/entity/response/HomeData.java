/*
 * Home-screen payload parsed in one Gson pass: banners, a marquee string, week and user lesson
 * counts, the last watched lesson, and nested blocks for the live schedule, teachers and packages.
 * The three paged blocks share one shape, with count, page and pagesize plus their rows under the
 * JSON key "data", but each holds a different row type.
 */
package com.welmenix.solnenia.entity.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 主页
 */
public class HomeData {

    @SerializedName("banners")
    public ArrayList<CoverResponse> banners;

    @SerializedName("marquee")
    public String marquee;

    @SerializedName("lives")
    public LiveSchedule liveSchedule;

    @SerializedName("teachers")
    public TeacherPage teacherPage;

    @SerializedName("packages")
    public PackagePage packagePage;

    @SerializedName("week_lesson_count")
    public int weekLessonCount;

    @SerializedName("user_lesson_count")
    public int userLessonCount;

    /**
     * Null when the key is absent or null; check it before reading its lesson.
     */
    @SerializedName("last_learn")
    public WatchRecord lastLearn;

    /**
     * 观看视频的记录
     */
    public static class WatchRecord {

        @SerializedName("id")
        public String id;
        @SerializedName("uid")
        public String userId;
        @SerializedName("lid")
        public String lessonId;
        @SerializedName("title")
        public String title;
        @SerializedName("vid")
        public String videoId;
        @SerializedName("date")
        public String date;
        /**
         * Held as a long, unlike date, which stays a raw string.
         */
        @SerializedName("timeline")
        public long timeline;
        @SerializedName("lesson")
        public PaidLesson lesson;

        /**
         * player_stay, player_all and player_percent arrive as three separate ints; nothing here
         * derives one from the others.
         */
        @SerializedName("player_stay")
            public int playerStay;
        @SerializedName("player_all")
        public int playerAll;
        @SerializedName("player_percent")
        public int playerPercent;

    }

    /**
     * 课程表
     */
    public static class LiveSchedule {

        /**
         * school is a plain list, while histories and today are paged LivePage blocks.
         */
        @SerializedName("school")
        public ArrayList<LiveLesson> school;

        @SerializedName("histories")
        public LivePage histories;

        @SerializedName("today")
        public LivePage today;
    }

    public static class LivePage {

        @SerializedName("count")
        public int count;
        @SerializedName("page")
        public int page;
        @SerializedName("pagesize")
        public int pageSize;
        @SerializedName("data")
        public ArrayList<LiveLesson> items;
    }

    public static class LiveLesson {

        @SerializedName("id")
        public String id;
        @SerializedName("title")
        public String title;
        @SerializedName("vtime")
        public String vtime;
        /**
         * Start and end times are longs; vtime is a separate string kept as sent.
         */
        @SerializedName("time_start")
        public long timeStart;
        @SerializedName("time_end")
        public long timeEnd;
        @SerializedName("video")
        public String video;
        @SerializedName("audit")
        public String audit;
        /**
         * Key is_del, kept as a string, not a boolean.
         */
        @SerializedName("is_del")
        public String deleted;
        /**
         * Boxed Boolean, so it is null rather than false when the key is absent; unboxing it in a
         * condition then throws NullPointerException.
         */
        @SerializedName("today")
        public Boolean today;
        @SerializedName("lesson")
        public PaidLesson lesson;
        @SerializedName("lid")
        public String lessonId;

    }

    public static class TeacherPage {

        @SerializedName("count")
        public int count;
        @SerializedName("page")
        public int page;
        @SerializedName("pagesize")
        public int pageSize;
        @SerializedName("data")
        public ArrayList<SimpleCourse> items;
    }

    /**
     * Row type of the teacher page; the JSON id lands in courseId as an int.
     */
    public static class SimpleCourse {

        @SerializedName("id")
        public int courseId;
        @SerializedName("title")
        public String title;
        @SerializedName("photo")
        public String photo;
    }

    public static class PackagePage {

        @SerializedName("count")
        public int count;
        @SerializedName("page")
        public int page;
        @SerializedName("pagesize")
        public int pageSize;
        @SerializedName("data")
        public ArrayList<PackageDetail> items;
    }
}
