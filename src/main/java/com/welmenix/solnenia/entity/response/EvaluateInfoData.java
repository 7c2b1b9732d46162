package com.welmenix.solnenia.entity.response;

/**
 * The lesson that is being evaluated: cover, title and price as text.
 */
public class EvaluateInfoData {
    private String lesson_photo;
    private String lesson_title;
    private String lesson_price;

    public String getLesson_photo() {
        return lesson_photo;
    }

    public String getLesson_title() {
        return lesson_title;
    }

    public String getLesson_price() {
        return lesson_price;
    }
}
