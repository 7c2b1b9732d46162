/*
 * Sends one integer id under the id key.
 */
package com.welmenix.solnenia.entity.request;

import com.welmenix.solnenia.net.base.ParamsBuilder;

public class ItemIdRequest extends ParamsBuilder {

    public int id;

    @Override
    protected void addParams() {
        params.put("id", id);
    }
}
