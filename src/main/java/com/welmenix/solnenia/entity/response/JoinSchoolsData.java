/*
 * A school's sid and sname, both kept as strings.
 */
package com.welmenix.solnenia.entity.response;

public class JoinSchoolsData {

    /**
     * sid : 1
     * sname : 财经网校
     */

    public String sid;
    public String sname;
}
