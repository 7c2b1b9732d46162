/*
 * Sends one plan id under the plan_id parameter.
 */
package com.welmenix.solnenia.entity.request;

import com.welmenix.solnenia.net.base.ParamsBuilder;

public class StudyPlanRequest extends ParamsBuilder {

    public int planId;

    @Override
    protected void addParams() {
        params.put("plan_id", planId);
    }
}
