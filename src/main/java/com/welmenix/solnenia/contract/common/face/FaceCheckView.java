package com.welmenix.solnenia.contract.common.face;

import com.welmenix.solnenia.contract.BaseView;
import com.welmenix.solnenia.data.response.FaceCheckResult;

/**
 * A face check screen: it gets the server's comparison of the captured face with the user's.
 */
public interface FaceCheckView extends BaseView {

    void onCheckResult(FaceCheckResult result);
}
