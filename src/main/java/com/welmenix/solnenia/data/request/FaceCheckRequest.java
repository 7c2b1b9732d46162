package com.welmenix.solnenia.data.request;

import com.welmenix.solnenia.entity.request.MapParamsRequest;

/**
 * A captured face for the comparison before a lesson's video: the image and its encoding, and
 * which check took it (1 detection, 2 liveness).
 */
public class FaceCheckRequest extends MapParamsRequest {
    public String lessonId;
    public String videoId;
    public String imageType;
    public String image;
    public int checkType;

    @Override
    protected void putParams() {
        params.put("lid", lessonId);
        params.put("vid", videoId);
        params.put("image_type", imageType);
        params.put("image", image);
        params.put("check_type", checkType);
    }
}
