/*
 * A status code paired with a phone string.
 */
package com.welmenix.solnenia.entity.response;

public class CanUpdateBindPhoneData {

    public int status;
    public String phone;
}
