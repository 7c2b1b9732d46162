/*
 * Gson model that reads the lessons array into LiveDetailResponse objects; unlike
 * LessonListResponse2, it is not Serializable.
 */
package com.welmenix.solnenia.entity.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LessonListWrapper {

    @SerializedName("lessons")
    public ArrayList<LiveDetailResponse> lessons;
}
