/*
 * Requests one page of a class's items, with the page size fixed at twelve.
 */
package com.welmenix.solnenia.entity.request;

import com.welmenix.solnenia.net.base.ParamsBuilder;

public class ClassPageRequest extends ParamsBuilder {

    public int page;
    public String classId;

    @Override
    protected void addParams() {
        params.put("page", page);
        params.put("class_id", classId);
        // The page size is passed as the string "12", not as a number.
        params.put("pagesize", "12");
    }
}
