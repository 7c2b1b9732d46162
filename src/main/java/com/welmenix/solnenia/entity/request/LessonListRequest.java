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
     * ctype, tid and cid are left out when null or empty, so no filter applies for them. page,
     * limit and sort are always put, even when null.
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
        params.put("sort",sort);
    }
}
