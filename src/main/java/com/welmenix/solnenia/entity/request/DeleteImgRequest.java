/*
 * Sends the ids string unchanged under the key ids.
 */
package com.welmenix.solnenia.entity.request;

public class DeleteImgRequest extends MapParamsRequest {
    public String ids;

    @Override
    protected void putParams() {
        params.put("ids", ids);
    }
}
