/*
 * A reply reduced to one int status.
 */
package com.welmenix.solnenia.entity.response;

public class CollectionData {

    /**
     * status : 1
     */

    public int status;
}
