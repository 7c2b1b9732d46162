/*
 * Course details read from JSON into private fields and exposed through plain getters and setters.
 * Gson fills the private fields directly by reflection, so the setters only matter for code that
 * builds or edits an instance. A course carries a single teacher name string and, separately, a
 * list of TeacherInfo records.
 */
package com.welmenix.solnenia.entity.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CourseInfo {

    @SerializedName("id")
    private String courseId;

    @SerializedName("cid")
    private String categoryId;

    @SerializedName("title")
    private String courseTitle;
    /**
     * The JSON key is "trail"; the value is held as an int and stays 0 when the key is absent.
     */
    @SerializedName("trail")
    private int trailDays;
    @SerializedName("photo")
    private String coursePhoto;
    @SerializedName("teacher")
    private String teacherName;

    /**
     * Null when the key is absent; callers of getTeachersInfo must check before iterating.
     */
    @SerializedName("teachers_info")
    private ArrayList<TeacherInfo> teachersInfo;

    /**
     * Static, so instances need no enclosing CourseInfo; it carries both a photo and a photo_url
     * value.
     */
    public static class TeacherInfo {
        @SerializedName("id")
        public int teacherId;

        @SerializedName("title")
        public String teacherTitle;

        @SerializedName("photo")
        public String teacherPhoto;

        @SerializedName("photo_url")
        public String photoUrl;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getCoursePhoto() {
        return coursePhoto;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public ArrayList<TeacherInfo> getTeachersInfo() {
        return teachersInfo;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public int getTrailDays() {
        return trailDays;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCoursePhoto(String coursePhoto) {
        this.coursePhoto = coursePhoto;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    /**
     * Stores the given list reference itself, so later changes to the caller's list show through
     * getTeachersInfo.
     */
    public void setTeachersInfo(ArrayList<TeacherInfo> teachersInfo) {
        this.teachersInfo = teachersInfo;
    }

    public void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
    }

    public void setTrailDays(int trailDays) {
        this.trailDays = trailDays;
    }
}
