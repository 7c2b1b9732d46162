/*
 * Sends a lesson id under lid; the constructor sets nothing.
 */
package com.welmenix.solnenia.entity.request;

import com.welmenix.solnenia.net.base.ParamsBuilder;

public class LessonRequest extends ParamsBuilder {

    public String lessonId;
    public LessonRequest(){

    }

    @Override
    protected void addParams() {
        params.put("lid", lessonId);
    }
}
