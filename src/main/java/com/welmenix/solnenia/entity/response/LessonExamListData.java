package com.welmenix.solnenia.entity.response;

import java.io.Serializable;

public class LessonExamListData implements Serializable {

//    exam_id: 1,
//            title: "判断题练习1",
//            total: 1,
//            exam_all_ques_num: 1,
//            num: 0,// 题目个数
//            time: 20,// 考试时长
//            score: 0,
//            status: 0,// 考试状态1为已完成，0为未完成
//            rid: 0,// 考试记录id
//            do_num: 4// 答题数
    public int exam_id;
    public String title;
    public float total;
    public int exam_all_ques_num;
    public int num;
    public int time;
    public float score;
    public int status;
    public int rid;
    /**
     * do_num is separate from num; the sample shows do_num 4 with num 0, so don't assume do_num ≤
     * num.
     */
    public int do_num;


}
