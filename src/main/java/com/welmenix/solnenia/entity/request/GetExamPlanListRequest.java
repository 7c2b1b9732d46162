/*
 * Sends the int plan_id as the only parameter.
 */
package com.welmenix.solnenia.entity.request;

public class GetExamPlanListRequest extends MapParamsRequest {
    public int plan_id;

    @Override
    protected void putParams() {
        params.put("plan_id", plan_id);
    }
}
