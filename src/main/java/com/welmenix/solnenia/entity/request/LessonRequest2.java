/*
 * Puts lessonId into params under lid; no other key is added.
 */
package com.welmenix.solnenia.entity.request;

import com.welmenix.solnenia.net.base.ParamsBuilder;

public class LessonRequest2 extends ParamsBuilder {
    public String lessonId;

    @Override
    protected void addParams() {
        params.put("lid", lessonId);
    }
}
