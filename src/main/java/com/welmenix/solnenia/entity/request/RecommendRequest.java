/*
 * Has no fields, so every instance sends the same pair: need_recommend 1 and fid 0.
 */
package com.welmenix.solnenia.entity.request;

import com.welmenix.solnenia.net.base.ParamsBuilder;

public class RecommendRequest extends ParamsBuilder {
    @Override
    protected void addParams() {
        params.put("need_recommend", 1);
        params.put("fid", 0);
    }
}
