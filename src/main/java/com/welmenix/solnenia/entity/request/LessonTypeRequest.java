/*
 * Sends a lesson id as lid and an integer type as type_id.
 */
package com.welmenix.solnenia.entity.request;

import com.welmenix.solnenia.net.base.ParamsBuilder;

public class LessonTypeRequest extends ParamsBuilder {

    public int typeId;
    public String lessonId;

    @Override
    protected void addParams() {
        params.put("lid", lessonId);
        params.put("type_id",typeId);
    }
}
