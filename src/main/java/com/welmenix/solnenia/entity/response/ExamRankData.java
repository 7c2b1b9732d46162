/*
 * Ranking for an exam: a pass value and the ranked entries, each with uid, uname, score and
 * used_time; the list starts empty.
 */
package com.welmenix.solnenia.entity.response;

import java.util.ArrayList;

public class ExamRankData {


    /**
     * pass : 60
     */

    public float pass;
    public ArrayList<SimgleExamRankData> list = new ArrayList<>();

    public class SimgleExamRankData {
        /**
         * score : 97.5
         * used_time : 20
         */

        public float score;
        public int uid;
        public int used_time;
        public String uname;

    }
}
