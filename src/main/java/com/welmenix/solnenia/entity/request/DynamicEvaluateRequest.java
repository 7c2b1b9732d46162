/*
 * Sends id, userid and title as given, with uid and pid fixed at "0".
 */
package com.welmenix.solnenia.entity.request;

public class DynamicEvaluateRequest extends MapParamsRequest {


    //动态或者讨论id
    public String id;

    public String userid;

    public String title;

    public String photo;

    @Override
    protected void putParams() {
        params.put("uid", "0");
        params.put("pid", "0");
        params.put("id", id);
        params.put("userid", userid);
        params.put("title", title);
        // A null photo becomes "", so the photo key is always present.
        params.put("photo", photo == null ? "" : photo);
    }
}
