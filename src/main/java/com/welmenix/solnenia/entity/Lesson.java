package com.welmenix.solnenia.entity;

/**
 * A lesson of a profession's lesson list; id opens its details.
 */
public class Lesson {
    private String id;
    private String title;
    private String photo;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPhoto() {
        return photo;
    }
}
