package com.welmenix.solnenia.entity.response;

import java.util.List;

/**
 * The result of a lesson search, handed to the view as one object: the number found and one page
 * of lessons.
 */
public class SearchData {
    private int sum;
    private List<SearchinfoBean> datainfo;

    public int getSum() {
        return sum;
    }

    public List<SearchinfoBean> getDatainfo() {
        return datainfo;
    }
}
