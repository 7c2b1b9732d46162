/*
 * Holds a single overtime_count, zero in the sample.
 */
package com.welmenix.solnenia.entity.response;

public class GetClassCountData {

    /**
     * overtime_count : 0
     */

    public int overtime_count;
}
