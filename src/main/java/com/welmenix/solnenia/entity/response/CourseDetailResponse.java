/*
 * Holds one course's detail as parsed by Gson, with snake_case JSON keys mapped to camelCase
 * fields and teachers as a TeacherInfo list.
 */
package com.welmenix.solnenia.entity.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 课程详情返回参数
 */
public class CourseDetailResponse {
    @SerializedName("title")
    public String title;
    @SerializedName("guige")
    public String guige;//课程规格
    @SerializedName("photo")
    public String photo;//图片
    @SerializedName("price")
    public float price;//价格
    @SerializedName("buy_count")
    public int buyCount;//购买人数
    @SerializedName("limits_to_day")
    public int limitsToDay;//限制天数
    /**
     * Read as an int, so the JSON must carry a number here, not true or false.
     */
    @SerializedName("need_check_face")
    public int needCheckFace;//是否人脸检测
    @SerializedName("teacher")
    public ArrayList<TeacherInfo> teacher;
    @SerializedName("mdUrl")
    public String mdUrl;//课程介绍
    /**
     * Held as a long, so room numbers above the int range still parse.
     */
    @SerializedName("bjy")
    public long bjy;//直播房间号
    @SerializedName("bjy_role")
    public int bjyRole;//直播角色
    @SerializedName("lid")
    public String lid;//课程id

    /**
     * Both check-face time values are plain ints, 0 when their keys are absent.
     */
    @SerializedName("check_face_time_over")
    public int checkFaceTimeOver;
    @SerializedName("check_face_time_over_percent")
    public int checkFaceTimeOverPercent;

    public class TeacherInfo {
        @SerializedName("tid")
        public int tid;//老师id
        @SerializedName("tname")
        public String tname;//老师名字
        @SerializedName("thead")
        public String thead;//老师头像
        @SerializedName("tlevel")
        public String tlevel;//老师等级
    }
}
