package com.welmenix.solnenia.entity.request;

import android.text.TextUtils;

import java.util.ArrayList;

public class BuyNowRequest extends MapParamsRequest {
    public ArrayList<String> lids = new ArrayList<>();
    @Override
    protected void putParams() {
        // Joins lesson ids with commas, e.g. ["3","7"] gives "3,7"; an empty list sends "".
        String s1 = "";
        for (String s : lids){
            if (TextUtils.isEmpty(s1)){
                s1 = s;
            } else {
                s1 = s1 + "," + s;
            }
        }
        params.put("lid", s1);
    }
}
