/*
 * Puts the package id pkg_id as the sole parameter.
 */
package com.welmenix.solnenia.entity.request;

public class LessonpkgMakeOrderRequest extends MapParamsRequest {

    public int pkg_id ;
    @Override
    protected void putParams() {
        params.put("pkg_id",pkg_id);

    }
}
