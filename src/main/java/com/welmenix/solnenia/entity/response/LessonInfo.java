/*
 * A lesson entry parsed from JSON into private fields, read through getters, mixing live fields
 * with fields from my-lessons lists. All values except is_collect are strings, including live_time
 * and expiretime, so callers compare or parse them themselves.
 */
package com.welmenix.solnenia.entity.response;

import com.google.gson.annotations.SerializedName;

public class LessonInfo {

    @SerializedName("id")
    private String id;
    @SerializedName("lid")
    private String lessonId;
    @SerializedName("title")
    private String title;
    @SerializedName("photo")
    private String photo;
    @SerializedName("teacher")
    private String teacher;
    /** "0": the live lesson has ended (its replay is shown); anything else: live. */
    @SerializedName("live_status")
    private String live_status;
    /**
     * Raw string; no time parsing happens here.
     */
    @SerializedName("live_time")
    private String live_time;
    @SerializedName("ctype_name")
    private String ctype_name;

    public String getId() {
        return id;
    }

    public String getLessonId() {
        return lessonId;
    }

    public String getPhoto() {
        return photo;
    }

    public String getTeacher() {
        return teacher;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Compare the result with equals, not ==, because the value is a string, not a number.
     */
    public String getLive_status() {
        return live_status;
    }

    public String getLive_time() {
        return live_time;
    }

    public String getCtype_name() {
        return ctype_name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** 1 when the user has collected the lesson (my lessons lists). */
    private int is_collect;
    /** Access end in seconds; "9999999999" for no end (my lessons, studying). */
    private String expiretime;

    /**
     * is_collect and expiretime carry no SerializedName, so Gson matches them to JSON keys of the
     * same names under its default naming.
     */
    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    /**
     * Has no setter, so in this class only deserialization fills it. Parse it with Long.parseLong:
     * a ten-digit value such as the no-end marker exceeds int's maximum of 2147483647, so
     * Integer.parseInt would throw.
     */
    public String getExpiretime() {
        return expiretime;
    }
}
