package com.welmenix.solnenia.entity.response;

/**
 * The server's answer to the profile's face verification: success only for a verified face.
 */
public class FaceVerifyResult {
    public boolean success;
}
