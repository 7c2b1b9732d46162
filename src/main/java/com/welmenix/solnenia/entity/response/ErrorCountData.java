/*
 * Counts of wrong and total questions; rate arrives preformatted, 50.0% for the sample's 1 of 2.
 */
package com.welmenix.solnenia.entity.response;

public class ErrorCountData {

    /**
     * error_ques : 1
     * count_ques : 2
     * rate : 50.0%
     */

    public int error_ques;
    public int count_ques;
    public String rate;
}
