/*
 * Pages through a lesson's items: page and lid come from the fields, and limit is fixed at 12 as
 * an int.
 */
package com.welmenix.solnenia.entity.request;

import com.welmenix.solnenia.net.base.ParamsBuilder;

public class LessonPageRequest extends ParamsBuilder {
    public String lessonId;
    public int page;

    @Override
    protected void addParams() {
        params.put("page", page);
        params.put("limit", 12);
        params.put("lid", lessonId);
    }
}
