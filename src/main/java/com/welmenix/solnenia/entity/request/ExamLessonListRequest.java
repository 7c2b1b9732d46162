/*
 * putParams adds nothing, so no parameters are sent.
 */
package com.welmenix.solnenia.entity.request;

/**
 * @Description: 考试课程列表
 */
public class ExamLessonListRequest extends MapParamsRequest{

    @Override
    protected void putParams() {

    }
}
