/*
 * putParams is empty, so the request has no parameters.
 */
package com.welmenix.solnenia.entity.request;

/**
 * Class description:考试成绩计划
 */
public class ExamPlanScoreRequest extends MapParamsRequest {

    @Override
    protected void putParams() {

    }
}
