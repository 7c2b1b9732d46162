/*
 * Holds one search hit, with every field kept as a string and read through getters; nothing in the
 * class sets them.
 */
package com.welmenix.solnenia.entity.response;

/**
 * One lesson found by a search (v2/appshowinfo/list_course_search, key "datainfo").
 */
public class SearchinfoBean {
    private String id;
    private String title;
    private String photo;
    private String price;
    /**
     * Kept as text; it is not parsed to a number here.
     */
    private String my_lessons_num;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPhoto() {
        return photo;
    }

    public String getPrice() {
        return price;
    }

    public String getMy_lessons_num() {
        return my_lessons_num;
    }
}
