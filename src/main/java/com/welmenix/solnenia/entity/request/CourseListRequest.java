/*
 * Builds course-list query parameters, leaving out ctype, tid and cid when StringUtils2 calls them
 * empty.
 */
package com.welmenix.solnenia.entity.request;

import com.welmenix.solnenia.net.base.ParamsBuilder;
import com.solnenia.commonutil.StringUtils2;

/**
 * 课程列表请求参数
 */
public class CourseListRequest extends ParamsBuilder {
    public String ctype, page, limit, tid, cid, sort;
    public int trail, recommend;

    @Override
    protected void addParams() {
        if (!StringUtils2.isEmpty(ctype))
            params.put("ctype", ctype);
        // page, limit and sort are put unconditionally, even when null; trail and recommend send 0
        // unless set.
        params.put("page", page);
        params.put("limit", limit);
        if (!StringUtils2.isEmpty(tid))
            params.put("tid", tid);
        if (!StringUtils2.isEmpty(cid))
            params.put("cid", cid);
        params.put("sort", sort);
        params.put("trail", trail);
        params.put("recommend", recommend);
    }
}
