/*
 * School settings: a qq string and an had_kw int.
 */
package com.welmenix.solnenia.entity.response;

public class SchoolConfigsData {

    public String qq;
    public int had_kw;
}
