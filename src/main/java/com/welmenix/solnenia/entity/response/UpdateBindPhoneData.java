/*
 * A phone string with a status, the same shape as CanUpdateBindPhoneData.
 */
package com.welmenix.solnenia.entity.response;

public class UpdateBindPhoneData {

    /**
     * status : 1
     */

    public String phone;
    public int status;
}
