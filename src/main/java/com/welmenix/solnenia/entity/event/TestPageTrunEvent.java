package com.welmenix.solnenia.entity.event;

public class TestPageTrunEvent {
    public int type;
    /**
     * isNextPage defaults to false, so an unset event means not the next page.
     */
    public boolean isNextPage;
    public int id;
}
