/*
 * Sends the integer ctype under the same key; an unset instance sends 0.
 */
package com.welmenix.solnenia.entity.request;

import com.welmenix.solnenia.net.base.ParamsBuilder;

/**
 * 查询课程类型请求参数
 */
public class CtypeRequest extends ParamsBuilder {
    public int ctype;

    @Override
    protected void addParams() {
        params.put("ctype", ctype);
    }
}
