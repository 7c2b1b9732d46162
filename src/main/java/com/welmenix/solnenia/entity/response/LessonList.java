/*
 * Carries two shapes at once: a class list under "list" and the flat fields of one lesson;
 * whichever keys the JSON holds get filled and the rest stay null.
 */
package com.welmenix.solnenia.entity.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LessonList {

    @SerializedName("list")
    public ArrayList<ClassInfo> classes;

    // A lesson of the category list (v2/appshowinfo/list_course)
    private String id;
    /**
     * These fields have no SerializedName, so Gson reads keys named exactly like them, such as
     * my_lessons_num; price is kept as a string.
     */
    private String title;
    private String photo;
    private String teacher;
    private String price;
    private String my_lessons_num;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPhoto() {
        return photo;
    }

    public String getTeacher() {
        return teacher;
    }

    public String getPrice() {
        return price;
    }

    public String getMy_lessons_num() {
        return my_lessons_num;
    }
}
