/*
 * Holds an answer card: a count plus one AnswerCardData entry per numbered question, kept in a
 * list.
 */
package com.welmenix.solnenia.entity.response;

import java.util.ArrayList;

public class AnswerCardBean {

    /**
     * count : 3
     * answer_card : [{"num":1,"type":1,"choice_id":0,"status":0},{"num":2,"type":4,"choice_id":0,"status":null},{"num":2,"type":4,"choice_id":0,"status":null}]
     */

    public int count;
    public ArrayList<AnswerCardData> answer_card;


}
