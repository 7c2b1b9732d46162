/*
 * Sends a feedback entry: its content and contact, details of the app and device such as version,
 * platform, phone model and ROM, and a photo value.
 */
package com.welmenix.solnenia.entity.request;

import com.welmenix.solnenia.net.base.ParamsBuilder;

public class FeedbackRequest extends ParamsBuilder {

    public int type;
    public String content;
    public String contact;
    public String webEnvironment;
    public String appVersion;
    public String platform;
    public String phoneModel;
    public String rom;
    public String photo;

    public FeedbackRequest() {

    }

    @Override
    protected void addParams() {
        // The type field goes out under the key ctype.
        params.put("ctype", type);
        params.put("content", content);
        params.put("contact", contact);
        params.put("web_environment", webEnvironment);
        params.put("app_version", appVersion);
        params.put("platform", platform);
        params.put("phone_model", phoneModel);
        params.put("rom", rom);
        params.put("photo", photo);
    }
}
