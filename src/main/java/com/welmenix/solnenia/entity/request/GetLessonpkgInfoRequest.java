/*
 * Sends the int pkg_id as the only parameter.
 */
package com.welmenix.solnenia.entity.request;

public class GetLessonpkgInfoRequest extends MapParamsRequest {
    public int pkg_id;//课程包id

    @Override
    protected void putParams() {
        params.put("pkg_id",pkg_id);
    }
}
