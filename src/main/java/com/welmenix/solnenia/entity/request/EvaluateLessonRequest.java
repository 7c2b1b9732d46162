/*
 * Sends a lesson rating: the float value, the evaluation text, the lesson id lid and the order
 * string.
 */
package com.welmenix.solnenia.entity.request;

public class EvaluateLessonRequest extends MapParamsRequest {
    public String lid;
    public float value;
    public String evaluation;
    public String order;

    @Override
    protected void putParams() {
        params.put("value", value);
        params.put("evaluation", evaluation);
        params.put("lid", lid);
        params.put("order", order);
    }
}
