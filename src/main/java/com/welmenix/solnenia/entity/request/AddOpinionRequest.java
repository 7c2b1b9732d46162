/*
 * Gathers feedback text, a contact, app and device details and a photo reference, then copies each
 * field into the inherited params map. The key for each field is its own name, and ctype goes in
 * as an int.
 */
package com.welmenix.solnenia.entity.request;

/**
 * Class description:请求参数
 */
public class AddOpinionRequest extends MapParamsRequest {
    public int ctype;
    public String content;
    public String contact;
    public String web_environment;
    public String app_version;
    public String platform;
    public String phone_model;
    public String rom;
    public String photo;

    @Override
    protected void putParams() {
        // Keys are literal strings, so renaming a field leaves the outgoing key unchanged.
        params.put("ctype", ctype);
        params.put("content", content);
        params.put("contact", contact);
        params.put("web_environment", web_environment);
        params.put("app_version", app_version);
        params.put("platform", platform);
        params.put("phone_model", phone_model);
        params.put("rom", rom);
        params.put("photo", photo);
    }
}
