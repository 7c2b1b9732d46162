/*
 * Wraps the lessons list; each LessonItem keeps an int id and a separate String lesson_id as
 * lessonId.
 */
package com.welmenix.solnenia.entity.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LessonListResponse {
    @SerializedName("lessons")
    public ArrayList<LessonItem> lessons;

    public class LessonItem {
        @SerializedName("id")
        public int id;
        @SerializedName("type")
        public String type;
        @SerializedName("title")
        public String title;
        /**
         * score is a boxed Float, so an unscored lesson can stay null while status and passed
         * default to 0.
         */
        @SerializedName("score")
        public Float score;
        @SerializedName("status")
        public int status;
        @SerializedName("passed")
        public int passed;
        @SerializedName("lesson_id")
        public String lessonId;
    }
}
