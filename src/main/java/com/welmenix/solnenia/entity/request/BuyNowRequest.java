/*
 * Joins lids into one comma-separated string sent under the key lid.
 */
package com.welmenix.solnenia.entity.request;

import android.text.TextUtils;

import java.util.ArrayList;

public class BuyNowRequest extends MapParamsRequest {
    public ArrayList<String> lids = new ArrayList<>();
    @Override
    protected void putParams() {
        // For example, ["12","34"] gives "12,34", and an empty list sends "".
        String joined = "";
        for (String s : lids){
            if (TextUtils.isEmpty(joined)){
                joined = s;
            } else {
                joined = joined + "," + s;
            }
        }
        params.put("lid", joined);
    }
}
