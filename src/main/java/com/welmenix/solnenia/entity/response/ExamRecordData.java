/*
 * Past records of an exam: a pass value plus one ExamRecordListData per record, the list starting
 * empty.
 */
package com.welmenix.solnenia.entity.response;

import java.io.Serializable;
import java.util.ArrayList;

public class ExamRecordData implements Serializable {

    /**
     * pass : 60
     */

    public float pass;
    public ArrayList<ExamRecordListData> list = new ArrayList<>();

    /**
     * Non-static inner class, so each instance needs an enclosing ExamRecordData.
     */
    public class ExamRecordListData implements Serializable {
        /**
         * record_id : 1
         * start_time : 1535974203
         * used_time : 0
         * score : 0
         */

        public int record_id;
        public long start_time;
        public int used_time;
        public float score;
    }
}
