/*
 * Completes a test submission: when the finishAnswer request succeeds, it calls openResult on the
 * held TestActivity, which opens the result screen and finishes the test.
 */
package com.welmenix.solnenia.ui.activity.test;

import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.net.base.ApiResponse;

class TestSubmitObserver extends HandleErrorObserver<ApiResponse>
{
    final TestActivity testActivity;

    TestSubmitObserver(TestActivity testActivity)
    {
        this.testActivity = testActivity;
    }

    @Override
    public void onSuccess(ApiResponse data)
    {
        testActivity.openResult();
    }
}
