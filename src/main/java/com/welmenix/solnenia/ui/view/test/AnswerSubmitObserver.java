/*
 * Receives the response to the image delete request that AnswerQuestionView sends; on success it
 * takes no action.
 */
package com.welmenix.solnenia.ui.view.test;

import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.net.base.ApiResponse;

class AnswerSubmitObserver extends HandleErrorObserver<ApiResponse> {
    final AnswerQuestionView view;

    AnswerSubmitObserver(AnswerQuestionView _view) {
        view = _view;
    }

    @Override
    public void onSuccess(ApiResponse response) {

    }
}
