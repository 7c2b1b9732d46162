/*
 * Lists exam plans, each an id and name pair in the inner ExamPlanData.
 */
package com.welmenix.solnenia.entity.response;

import java.util.ArrayList;

public class ExamPlanIndexData {

//    "plans":[{"id":98,"name":"2020初级会计计划"}]

    public ArrayList<ExamPlanData> plans;

    public class ExamPlanData {
        public int id;
        public String name;
    }
}
