/*
 * Submits an order made of comma-joined lesson ids, points as jifen, an optional coupon_code and
 * from fixed at 1.
 */
package com.welmenix.solnenia.entity.request;

import android.text.TextUtils;

import java.util.ArrayList;

public class SubOrderRequest extends MapParamsRequest {
    public ArrayList<String> lids = new ArrayList<>() ;

    public long jifen;

    public String coupon_code ;

    @Override
    protected void putParams() {
        // 课程ID用英文逗号拼接
        String sb = "";
        for(String lid : lids){
            // The first id starts the string and later ones get a leading comma, so [a, b, c]
            // gives "a,b,c".
            if(TextUtils.isEmpty(sb)){
                sb = lid ;
            }else {
                sb += "," ;
                sb += lid ;
            }
        }
        // An empty lids list sends lid as an empty string.
        params.put("lid", sb);
        params.put("jifen", jifen);
        // coupon_code is left out when it is null or empty.
        if (!TextUtils.isEmpty(coupon_code)) {
            params.put("coupon_code", coupon_code);
        }
        params.put("from",1);
    }
}
