/*
 * Identifies one lesson within one order by sending both the order and lid values.
 */
package com.welmenix.solnenia.entity.request;

/**
 * 获取订单内单个课程的评论
 */
public class OrderOneLessonEvaluationRequest extends MapParamsRequest {
    public String order ;
    public String lid ;

    @Override
    protected void putParams() {
        params.put("order",order);
        params.put("lid",lid);
    }
}
