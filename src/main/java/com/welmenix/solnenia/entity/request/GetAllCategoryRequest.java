/*
 * putParams is empty, so the request has no parameters.
 */
package com.welmenix.solnenia.entity.request;

public class GetAllCategoryRequest extends MapParamsRequest{
    @Override
    protected void putParams() {

    }
}
