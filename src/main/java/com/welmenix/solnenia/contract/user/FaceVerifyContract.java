package com.welmenix.solnenia.contract.user;

import com.welmenix.solnenia.entity.request.FaceVerifyRequest;
import com.welmenix.solnenia.entity.response.FaceVerifyResult;

/**
 * Verifies the collected face for the user's profile (信息完善); the view gets the server's answer.
 */
public interface FaceVerifyContract {

    interface FaceVerifyView {
        void onFaceResult(FaceVerifyResult result);
    }

    interface FaceVerifyPresenter {
        void verifyFace(FaceVerifyRequest request);
    }
}
