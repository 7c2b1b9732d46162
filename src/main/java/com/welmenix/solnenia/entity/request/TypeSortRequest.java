/*
 * Sends an integer type, with sort always fixed at 4.
 */
package com.welmenix.solnenia.entity.request;

import com.welmenix.solnenia.net.base.ParamsBuilder;

public class TypeSortRequest extends ParamsBuilder {

    /**
     * Named values for the type field.
     */
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;

    public int type;

    @Override
    protected void addParams() {
        params.put("type", type);
        params.put("sort", 4);
    }
}
