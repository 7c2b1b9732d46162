package com.welmenix.solnenia.entity;

/**
 * Details of a lesson for its introduction screen; photo is the cover.
 */
public class LessonDetails {
    private String photo;

    public String getPhoto() {
        return photo;
    }
}
