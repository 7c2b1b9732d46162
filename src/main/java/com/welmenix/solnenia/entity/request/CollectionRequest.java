/*
 * Sends a single lid string as the only parameter.
 */
package com.welmenix.solnenia.entity.request;

/**
 * @Description: 点击收藏按钮
 */
public class CollectionRequest extends MapParamsRequest {

    public String lid;

    @Override
    protected void putParams() {
        params.put("lid", lid);
    }
}
