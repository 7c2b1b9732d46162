/*
 * Sends lessonId under lid and always adds only_count set to 1, whatever else the instance holds.
 */
package com.welmenix.solnenia.entity.request;

import com.welmenix.solnenia.net.base.ParamsBuilder;

public class LessonCountRequest extends ParamsBuilder {
    public String lessonId;
    public int count;

    @Override
    protected void addParams() {
        params.put("lid", lessonId);
        params.put("only_count", 1);
    }
}
