/*
 * One of the user's schools, as a string sid and sname.
 */
package com.welmenix.solnenia.entity.response;

public class MySchoolsData {

    /**
     * sid : 162047
     * sname : 测开3
     */

    public String sid;
    public String sname;
}
