/*
 * Turns the is_overtime flag into 1 or 0; the default false sends 0.
 */
package com.welmenix.solnenia.entity.request;

/**
 * @Description: 获取课表数量
 */
public class GetClassCountRequest extends MapParamsRequest {
    public boolean is_overtime=false;
    @Override
    protected void putParams() {
        params.put("is_overtime", is_overtime?1:0);
    }
}
