/*
 * A request with no parameters; putParams adds nothing.
 */
package com.welmenix.solnenia.entity.request;

public class RemoveAccountRequest extends MapParamsRequest {
    @Override
    protected void putParams() {

    }
}
