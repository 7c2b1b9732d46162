package com.welmenix.solnenia.entity.request;

/**
 * Completes the account of a third-party sign-in (完善信息): user name, phone and its SMS code,
 * with the sign-in's token and type.
 */
public class FinishAccountRequest extends MapParamsRequest {
    public String username;
    public String tel;
    public String code;
    public String token;
    public int type;

    @Override
    protected void putParams() {
        params.put("username", username);
        params.put("tel", tel);
        params.put("code", code);
        params.put("token", token);
        params.put("type", type);
    }
}
