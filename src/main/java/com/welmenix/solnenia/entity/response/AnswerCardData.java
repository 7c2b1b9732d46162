/*
 * One question's entry on an answer card; status is boxed, so a null status, as in the sample,
 * differs from 0.
 */
package com.welmenix.solnenia.entity.response;

public class AnswerCardData {


    /**
     * num : 1
     * type : 1
     * choice_id : 0
     * status : 0
     */

    public int num;
    public int type;
    public int choice_id;
    public Integer status;
}
