/*
 * Extends BaseRequest directly rather than MapParamsRequest, and holds a type with two constant
 * values declared beside it.
 */
package com.welmenix.solnenia.entity.request;

public class IndexTuiJianRequest extends BaseRequest {
    public static final String PUBLIC = "1";
    public static final String VIP = "2";

    public String type;
}
