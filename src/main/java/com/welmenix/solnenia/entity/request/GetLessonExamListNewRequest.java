/*
 * Sends lessonId under the key lid and the int typeId under the key type_id.
 */
package com.welmenix.solnenia.entity.request;

/**
 * @description：课程下考试列表参数
 */
public class GetLessonExamListNewRequest extends MapParamsRequest {
    public String lessonId;
    public int typeId;//1 体验，2模拟测试，3章节测试，4考试

    @Override
    protected void putParams() {
        params.put("lid", lessonId);
        params.put("type_id", typeId);
    }
}
