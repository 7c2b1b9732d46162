package com.welmenix.solnenia.entity.response;

/**
 * A lesson category shown on the index screen: id is the category (ctype) a tap searches for,
 * with its title and icon.
 */
public class IndexTypeData {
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
