/*
 * A teacher's tid, thead, content and tname.
 */
package com.welmenix.solnenia.entity.response;

public class TeacherDetailData {

    public int tid;
    public String thead;
    public String content;
    public String tname;
}
