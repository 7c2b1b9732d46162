/*
 * A lesson's exam count entry; every field is a string, so count_exam such as 8 is text and must
 * be parsed before arithmetic.
 */
package com.welmenix.solnenia.entity.response;

import java.io.Serializable;

public class ExamLessonListData implements Serializable {

//    lesson_id: "16799",
//            title: "2020会计高频考点汇总及解析",
//            count_exam: "8"

    public String lesson_id;
    public String title;
    public String count_exam;
}
