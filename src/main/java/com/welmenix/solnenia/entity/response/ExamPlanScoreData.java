/*
 * Score history of a plan: each ScoreData pairs an id and title with a score, date and type.
 */
package com.welmenix.solnenia.entity.response;

import java.util.ArrayList;

public class ExamPlanScoreData {

//    "list":[{"id":106,"title":"财管刷题营作业6-（10.26-11.1）","score":75.25,"date":1603647599,"type":"lesson section"},{"id":108,"title":"财管刷题营作业7-（11.2-11.10）","score":52.25,"date":1604301000,"type":"lesson section"},{"id":104,"title":"财管知识点练习（10.27-11.10）","score":100,"date":1604454900,"type":"lesson section"},{"id":139,"title":"财务管理","score":96,"date":1606267920,"type":"test"}]

    public ArrayList<ScoreData> list;

    public class ScoreData {
        public int id;
        public String title;
        /**
         * Boxed Float, so an absent score stays null instead of 0; sample values run from 52.25 to
         * 100.
         */
        public Float score;
        public long date;
        public String type;
    }
}
