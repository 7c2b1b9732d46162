/*
 * Return code constants: 200 for success, 100 for failure.
 */
package com.welmenix.solnenia.net.base;

public interface ResultCodes {
    int CODE_OK = 200;
    int FAIL_CODE = 100;
}
