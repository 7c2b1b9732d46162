/*
 * putParams adds nothing, so no parameters are sent.
 */
package com.welmenix.solnenia.entity.request;

public class GetExamPlanIndexRequest extends MapParamsRequest {
    @Override
    protected void putParams() {
    }
}
