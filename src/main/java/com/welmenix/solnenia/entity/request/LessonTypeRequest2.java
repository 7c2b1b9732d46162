/*
 * Sends lessonId as lid and typeId as type_id; typeId is 0 unless set.
 */
package com.welmenix.solnenia.entity.request;

import com.welmenix.solnenia.net.base.ParamsBuilder;

public class LessonTypeRequest2 extends ParamsBuilder {
    public String lessonId;
    public int typeId;

    @Override
    protected void addParams() {
        params.put("lid", lessonId);
        params.put("type_id", typeId);
    }
}
