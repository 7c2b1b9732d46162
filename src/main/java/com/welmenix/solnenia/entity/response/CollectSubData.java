/*
 * Holds a single status code, 1 in the sample.
 */
package com.welmenix.solnenia.entity.response;

public class CollectSubData {

    /**
     * status : 1
     */

    public int status;
}
