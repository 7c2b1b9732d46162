/*
 * Sends userid, title, tid and content as set, and always includes a photo key.
 */
package com.welmenix.solnenia.entity.request;

public class PublishRequest extends MapParamsRequest {


    public String title;
    public String userId;
    public String tid;
    public String content;
    public String photo;


    @Override
    protected void putParams() {
        params.put("userid", userId);
        params.put("title", title);
        params.put("tid", tid);
        params.put("content", content);
        // A null or empty photo is normalized to "", so every request carries photo.
        if (photo != null && !photo.equals("")) {
            params.put("photo", photo);
        } else {
            params.put("photo", "");
        }
    }
}
