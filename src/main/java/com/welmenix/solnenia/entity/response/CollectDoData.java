/*
 * Carries only a status code from the reply.
 */
package com.welmenix.solnenia.entity.response;

public class CollectDoData {

    /**
     * status : 1
     */

    public int status;
}
