/*
 * One exam entry in a class's exam list; the fields mirror the sample keys below, with category
 * added, which the sample lacks.
 */
package com.welmenix.solnenia.entity.response;

import java.io.Serializable;

public class ClassExamListData implements Serializable {
//    "exam_id":1,
//            "title":"判断题练习1",
//            "total":1,
//            "exam_all_ques_num":1,
//            "num":0,
//            "time":20,
//            "score":0,
//            "pass":false,
//            "status":1,
//            "rid":2

    public int exam_id;
    public String title;
    /**
     * A float, so the sample's integer 1 and fractional totals both fit.
     */
    public float total;
    public int exam_all_ques_num;
    public int num;
    public int time;
    public float score;
    public boolean pass;
    public int status;
    public int rid;
    public int category;
}
