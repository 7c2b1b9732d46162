/*
 * Sends a class id under the class_id parameter.
 */
package com.welmenix.solnenia.entity.request;

import com.welmenix.solnenia.net.base.ParamsBuilder;

public class ClassRequest extends ParamsBuilder {

    public String classId;

    @Override
    protected void addParams() {
        params.put("class_id", classId);
    }
}
