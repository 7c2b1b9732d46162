package com.welmenix.solnenia.contract.common.face;

import com.welmenix.solnenia.data.request.FaceCheckRequest;

/**
 * Sends a captured face to the server, which compares it with the user's face before a video.
 */
public interface FaceCheckPresenter {

    void checkFace(FaceCheckRequest request);
}
