package com.welmenix.solnenia.entity.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LessonList {

    /**
     * Bound to the JSON key "list" despite the field name.
     */
    @SerializedName("list")
    public ArrayList<ClassInfo> classes;
}
