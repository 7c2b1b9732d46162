/*
 * Sends a slide id under slid and an integer type under type.
 */
package com.welmenix.solnenia.entity.request;

import com.welmenix.solnenia.net.base.ParamsBuilder;

public class SlideTypeRequest extends ParamsBuilder {

    public String slideId;
    public int type;

    @Override
    protected void addParams() {
        params.put("slid", slideId);
        params.put("type", type);
    }
}
