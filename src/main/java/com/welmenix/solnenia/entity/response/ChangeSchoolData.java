/*
 * A status with a school's sid and sname, both kept as strings.
 */
package com.welmenix.solnenia.entity.response;

public class ChangeSchoolData {

    /**
     * sid : 162047
     * sname : 测开3
     */

    public int status;
    public String sid;
    public String sname;
}
