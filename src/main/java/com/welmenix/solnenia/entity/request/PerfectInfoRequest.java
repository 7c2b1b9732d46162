package com.welmenix.solnenia.entity.request;

/**
 * Marks the signed-in user's profile complete; the user goes in the call's headers, so there are
 * no form fields.
 */
public class PerfectInfoRequest extends MapParamsRequest {

    @Override
    protected void putParams() {
    }
}
