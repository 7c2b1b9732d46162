package com.welmenix.solnenia.entity;

/**
 * A section (post type) that a community post can be published in; id is sent as the post's tid.
 */
public class Type {
    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
