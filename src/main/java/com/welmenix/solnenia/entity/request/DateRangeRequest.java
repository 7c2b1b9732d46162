/*
 * Sends a begin and an end value as datebegin and dateend.
 */
package com.welmenix.solnenia.entity.request;

import com.welmenix.solnenia.net.base.ParamsBuilder;

public class DateRangeRequest extends ParamsBuilder {

    public Long dateBegin;
    public Long dateEnd;

    @Override
    protected void addParams() {
        // Both bounds are sent together or not at all: if either is null, neither key is added.
        if(this.dateBegin != null && this.dateEnd != null){
            params.put("datebegin", dateBegin);
            params.put("dateend", dateEnd);
        }
    }
}
