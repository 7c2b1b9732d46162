/*
 * Sends a long room id under the room parameter.
 */
package com.welmenix.solnenia.entity.request;

import com.welmenix.solnenia.net.base.ParamsBuilder;

public class RoomRequest extends ParamsBuilder {

    public long roomId;

    @Override
    protected void addParams() {
        params.put("room", roomId);
    }
}
