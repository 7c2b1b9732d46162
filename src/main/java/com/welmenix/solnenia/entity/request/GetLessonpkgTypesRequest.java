/*
 * putParams adds nothing, so no parameters are sent.
 */
package com.welmenix.solnenia.entity.request;

public class GetLessonpkgTypesRequest extends MapParamsRequest {
    public int fid;//父id,默认0

    @Override
    protected void putParams() {
    }
}
