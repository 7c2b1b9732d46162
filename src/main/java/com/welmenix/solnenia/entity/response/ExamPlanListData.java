/*
 * The lessons and tests of an exam plan. Each entry carries a type string, lesson or test in the
 * sample, and the test entry there has a null lesson_id.
 */
package com.welmenix.solnenia.entity.response;

import java.util.ArrayList;

public class ExamPlanListData {
//    "lessons":[{"id":117,"title":"中级经济基础2020考试讲义(9.18-11.06)","lesson_id":"18337","type":"lesson","status":2,"score":0.33,"passed":1},{"id":88,"title":"高级经济基础2020考试讲义(9.18-10.26)","lesson_id":"17384","type":"lesson","status":1,"score":0.77,"passed":0},{"id":139,"title":"财务管理","lesson_id":null,"type":"test","status":1,"score":96,"passed":1},{"id":103,"title":"财管知识点练习（9.18-10.26）","lesson_id":"15598","type":"lesson","status":2,"score":1,"passed":1}]

    public ArrayList<ExamPlanLessonData> lessons;

    public class ExamPlanLessonData {
        public int id;
        public String lesson_id;
        public String title;
        public String type;
        public int status;
        /**
         * Boxed Float, so a missing score stays null; sample values mix fractions such as 0.33
         * with whole scores such as 96.
         */
        public Float score;
        /**
         * Shown in place of a missing score (the plan list reads it; the sample has none).
         */
        public String scoreText;
        public int passed;
    }
}
