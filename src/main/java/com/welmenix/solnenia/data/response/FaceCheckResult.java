package com.welmenix.solnenia.data.response;

/**
 * The server's answer to a face comparison: passed only when the face matched the user's.
 */
public class FaceCheckResult {
    public boolean passed;
}
