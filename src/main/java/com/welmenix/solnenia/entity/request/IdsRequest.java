/*
 * Sends a string of ids, unchanged, under the ids parameter.
 */
package com.welmenix.solnenia.entity.request;

import com.welmenix.solnenia.net.base.ParamsBuilder;

public class IdsRequest extends ParamsBuilder {

    public String ids;

    @Override
    protected void addParams() {
        params.put("ids", ids);
    }
}
