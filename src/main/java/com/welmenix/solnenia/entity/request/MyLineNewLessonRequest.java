/*
 * Pages lessons, and page is turned into a string, so 3 becomes "3".
 */
package com.welmenix.solnenia.entity.request;

public class MyLineNewLessonRequest extends MapParamsRequest {

    public int page;

    @Override
    protected void putParams() {
        this.params.put("page", "" + page);
        this.params.put("limit", "12");
    }
}
