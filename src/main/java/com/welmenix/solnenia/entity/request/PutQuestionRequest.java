/*
 * Builds a question submission in which lesson, title, content, pictures and device details are
 * always put, while the video and line fields are optional.
 */
package com.welmenix.solnenia.entity.request;

import android.text.TextUtils;

public class PutQuestionRequest extends MapParamsRequest {
    public String lesson_id;
    public String video_id;
    /**
     * This is sent as a string, and only when video_id is non-empty.
     */
    public long video_time;
    public String line_id;
    public String title;
    public String content;
    public String pictures;
    public String web_environment;
    public String app_version;
    public String platform;
    public String phone_model;
    public String rom;

    /**
     * 把问题提交到对接的服务器提交留言
     */
    @Override
    protected void putParams() {
        params.put("lesson_id", lesson_id);
        // An empty or null video_id leaves out both video_id and video_time, so a time is sent
        // only together with a video.
        if (!TextUtils.isEmpty(video_id)) {
            params.put("video_id", video_id);
            params.put("video_time", String.valueOf(video_time));
        }
        // line_id is put only when it is non-empty.
        if (!TextUtils.isEmpty(line_id)) {
            params.put("line_id", line_id);
        }
        params.put("title", title);
        params.put("content", content);
        params.put("pictures", pictures);
        params.put("web_environment", web_environment);
        params.put("app_version", app_version);
        params.put("platform", platform);
        params.put("phone_model", phone_model);
        params.put("rom", rom);
    }
}
