/*
 * Sends the third-party openid and an int state for login.
 */
package com.welmenix.solnenia.entity.request;

public class ThirdPartyLoginRequest extends MapParamsRequest {

    public String openid;

    public int state ;

    @Override
    protected void putParams() {
        params.put("state",state);
        params.put("openid",openid);
    }
}
