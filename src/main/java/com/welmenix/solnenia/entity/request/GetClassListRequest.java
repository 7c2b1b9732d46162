/*
 * Requests one page of results: page as given, is_overtime as 1 or 0 (default 0), and a fixed
 * pagesize of 12.
 */
package com.welmenix.solnenia.entity.request;

/**
 * @Description: 获取云课表列表
 */
public class GetClassListRequest extends MapParamsRequest {

    public int page;
    public boolean is_overtime = false;

    @Override
    protected void putParams() {
        params.put("page", page);
        params.put("is_overtime", is_overtime ? 1 : 0);
        params.put("pagesize", 12);
    }
}
