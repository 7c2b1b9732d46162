/*
 * Sends the type string together with a fixed limit, which is put as the string "12" rather than
 * an int.
 */
package com.welmenix.solnenia.entity.request;

/**
 * @Description: 获取课程推荐
 */
public class GetLessonRecommendRequest extends MapParamsRequest {
    //1-猜你喜欢，2-推荐课程,3-新入驻讲师,4-考试公告
    public String type;

    @Override
    protected void putParams() {
        params.put("type", type);
        params.put("limit", "12");
    }
}
