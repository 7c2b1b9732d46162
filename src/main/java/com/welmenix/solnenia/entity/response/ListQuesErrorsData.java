/*
 * Per-exam tally of wrong questions: exam_id, e_count and the exam's title.
 */
package com.welmenix.solnenia.entity.response;

public class ListQuesErrorsData {


    /**
     * exam_id : 78
     * e_count : 1
     * title : 15个小时通关计划
     */

    public int exam_id;
    public int e_count;
    public String title;
}
