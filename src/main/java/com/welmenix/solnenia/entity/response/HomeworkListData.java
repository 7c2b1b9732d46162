/*
 * One homework in a list; timeline is preformatted text such as 05-15 00:00, and report is an int
 * code.
 */
package com.welmenix.solnenia.entity.response;

import java.io.Serializable;

public class HomeworkListData implements Serializable {

    /**
     * homework_id : 18
     * title : nhntfasd
     * timeline : 05-15 00:00
     * report : 2
     */

    public String homework_id;
    public String title;
    public String timeline;
    public int report;
}
