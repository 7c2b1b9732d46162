/*
 * Sends a lesson id under the short parameter name lid.
 */
package com.welmenix.solnenia.entity.request;

import com.welmenix.solnenia.net.base.ParamsBuilder;

public class LessonQueryRequest extends ParamsBuilder {

    public String lessonId;

    @Override
    protected void addParams() {
        params.put("lid",lessonId);
    }
}
