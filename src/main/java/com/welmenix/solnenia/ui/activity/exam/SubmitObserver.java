/*
 * Passes the data from a successful submit response to ExamActivity.onSubmitSuccess; it is used by
 * the confirm-dialog submit path in ExamActivity.
 */
package com.welmenix.solnenia.ui.activity.exam;

import com.welmenix.solnenia.entity.response.RecordStatus;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.net.base.ApiResponse;

class SubmitObserver extends HandleErrorObserver<ApiResponse<RecordStatus>> {
    final ExamActivity activity;

    SubmitObserver(final ExamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(final ApiResponse<RecordStatus> baseResponse) {
        this.activity.onSubmitSuccess(baseResponse.getData());
    }
}
