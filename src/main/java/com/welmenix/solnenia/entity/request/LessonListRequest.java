package com.welmenix.solnenia.entity.request;

import com.solnenia.commonutil.StringUtils2;

/**
 * 请求课程List
 */
public class LessonListRequest extends MapParamsRequest {

    public String ctype;
    public String page;
    public String limit;
    public String tid;

    public String cid;

    public String sort;

    /**
     * ctype, tid, cid and sort are left out when null or empty, so no filter or order applies for
     * them (a form field may not be null). page and limit are always put.
     */
    @Override
    protected void putParams() {

        if(!StringUtils2.isEmpty(ctype)){
            params.put("ctype",ctype);
        }
        params.put("page",page);
        params.put("limit",limit);
        if(!StringUtils2.isEmpty(tid)){
            params.put("tid",tid);
        }
        if(!StringUtils2.isEmpty(cid)){
            params.put("cid",cid);
        }
        if(!StringUtils2.isEmpty(sort)){
            params.put("sort",sort);
        }
    }
}
