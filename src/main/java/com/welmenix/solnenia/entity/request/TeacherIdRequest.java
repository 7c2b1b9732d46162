/*
 * Sends an integer teacher id under the short key tid.
 */
package com.welmenix.solnenia.entity.request;

import com.welmenix.solnenia.net.base.ParamsBuilder;

public class TeacherIdRequest extends ParamsBuilder {

    public int teacherId;

    public TeacherIdRequest(){

    }

    @Override
    protected void addParams() {
        params.put("tid", teacherId);
    }
}
