package com.welmenix.solnenia.entity;

/**
 * A lesson of a profession's lesson list; id opens its details.
 */
public class Lesson {
    private String id;

    public String getId() {
        return id;
    }
}
