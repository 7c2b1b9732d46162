/*
 * Exam briefing numbers: time, category and num, e.g. 60, 1 and 50.
 */
package com.welmenix.solnenia.entity.response;

import java.io.Serializable;

public class ExamKnowData implements Serializable {

    /**
     * time : 60
     * category : 1
     * num : 50
     */

    public int time;
    public int category;
    public int num;
}
