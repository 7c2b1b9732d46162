package com.welmenix.solnenia.entity.response;

/**
 * Reply of a head-image upload: res is the stored image's address.
 */
public class UploadImageData {
    private String res;

    public String getRes() {
        return res;
    }
}
