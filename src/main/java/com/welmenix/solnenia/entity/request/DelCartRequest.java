/*
 * Joins cartIds with commas and sends the result under the key cart_id.
 */
package com.welmenix.solnenia.entity.request;

import android.text.TextUtils;

import java.util.ArrayList;

public class DelCartRequest extends MapParamsRequest {
    public ArrayList<String> cartIds = new ArrayList<>();

    @Override
    protected void putParams() {
        // For example, ["7","9"] becomes "7,9", and an empty list sends "".
        String ids = "";
        for (String s : cartIds){
            if (TextUtils.isEmpty(ids)){
                ids = s;
            } else {
                ids = ids + "," + s;
            }
        }
        params.put("cart_id", ids);
    }
}
