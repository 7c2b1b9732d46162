package com.welmenix.solnenia.entity.request;

/**
 * The collected face for the profile's verification, with its encoding (BASE64).
 */
public class FaceVerifyRequest extends MapParamsRequest {
    public String image;
    public String imageType;

    @Override
    protected void putParams() {
        params.put("image", image);
        params.put("image_type", imageType);
    }
}
