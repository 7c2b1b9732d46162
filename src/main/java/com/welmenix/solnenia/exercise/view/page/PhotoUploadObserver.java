/*
 * Observer for the photo delete request sent by QuestionExerciseView. A successful reply triggers
 * no action, and every other callback is inherited unchanged from HandleErrorObserver.
 */
package com.welmenix.solnenia.exercise.view.page;

import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.net.base.ApiResponse;

class PhotoUploadObserver extends HandleErrorObserver<ApiResponse> {
	final QuestionExerciseView owner;
	PhotoUploadObserver(QuestionExerciseView owner) {
		this.owner = owner;
	}

	@Override
	public void onSuccess(ApiResponse apiResponse) {
		// nothing to do here
	}
}
