package com.welmenix.solnenia.entity.response;

/**
 * A hot search word.
 */
public class HotSearchWorld {
    private String title;

    public String getTitle() {
        return title;
    }
}
