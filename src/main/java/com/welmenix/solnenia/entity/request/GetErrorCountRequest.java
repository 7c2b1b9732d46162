/*
 * Sends lessonId under the key lid and typeId under the key type_id.
 */
package com.welmenix.solnenia.entity.request;

public class GetErrorCountRequest extends MapParamsRequest {
    public String lessonId;
    public int typeId;//1 = 课程 2=考试
    @Override
    protected void putParams() {
        params.put("lid", lessonId);
        params.put("type_id", typeId);
    }
}
