/*
 * Submission reply holding a status and an rid.
 */
package com.welmenix.solnenia.entity.response;

public class ExamSubmitData {

    /**
     * status : 1
     * rid : 1
     */

    public int status;
    public int rid;
}
