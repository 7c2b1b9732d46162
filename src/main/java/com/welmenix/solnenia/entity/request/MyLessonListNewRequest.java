/*
 * Pages through lessons with page as given and limit fixed at "12".
 */
package com.welmenix.solnenia.entity.request;

public class MyLessonListNewRequest extends MapParamsRequest {

    public String page;

    @Override
    protected void putParams() {
        params.put("page",page);
        params.put("limit","12");
    }
}
