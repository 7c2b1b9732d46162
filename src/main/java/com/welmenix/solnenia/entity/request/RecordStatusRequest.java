/*
 * Sends rid and status as ints under their own names, 0 for either left unset.
 */
package com.welmenix.solnenia.entity.request;

import com.welmenix.solnenia.net.base.ParamsBuilder;

public class RecordStatusRequest extends ParamsBuilder {
    public int rid, status;

    @Override
    protected void addParams() {
        params.put("rid", rid);
        params.put("status", status);
    }
}
