/*
 * Extends LiveDetailResponse with purchase data: a float price, the lesson's type info, a list of
 * brief teacher records and an int try_info value.
 */
package com.welmenix.solnenia.entity.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class PaidLesson extends LiveDetailResponse {
    @SerializedName("price")
    public float price;
    @SerializedName("type_info")
    public TypeInfo typeInfo;
    @SerializedName("teachers")
    public ArrayList<TeacherBrief> teachers;
    @SerializedName("try_info")
    public int tryInfo;

    /**
     * Both nested types are static and Serializable, so they can be created and written by Java
     * serialization without any enclosing PaidLesson.
     */
    public static class TypeInfo implements Serializable {
        @SerializedName("id")
        public int id;
        @SerializedName("title")
        public String title;
        @SerializedName("school_id")
        public String school_id;
    }

    public static class TeacherBrief implements Serializable {
        @SerializedName("id")
        public int id;

        @SerializedName("title")
        public String title;

        @SerializedName("photo")
        public String photo;

    }
}
