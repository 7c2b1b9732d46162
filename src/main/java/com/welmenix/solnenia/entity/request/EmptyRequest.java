/*
 * A request that adds no parameters of its own.
 */
package com.welmenix.solnenia.entity.request;

import com.welmenix.solnenia.net.base.ParamsBuilder;

public class EmptyRequest extends ParamsBuilder{
    @Override
    protected void addParams() {

    }
}
