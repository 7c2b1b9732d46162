/*
 * Reacts to the reply from the exam submit request started by the exam-entry observer. When the
 * returned record status equals 1, it calls the owning adapter's enter-exam listener if one is
 * set; any other status does nothing.
 */
package com.welmenix.solnenia.ui.adapter.exam;

import com.welmenix.solnenia.entity.response.RecordStatus;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.net.base.ApiResponse;

class ExamRefreshObserver extends HandleErrorObserver<ApiResponse<RecordStatus>> {
    /**
     * Gives access to the list adapter, whose listener field is read at the moment the reply
     * arrives.
     */
    final LessonExamListNewAdapter.ExamEntryObserver entryObserver;

    ExamRefreshObserver(LessonExamListNewAdapter.ExamEntryObserver examEntryObserver) {
        entryObserver=examEntryObserver;
    }

    @Override
    public void onSuccess(ApiResponse<RecordStatus> statusApiResponse) {
        RecordStatus status = statusApiResponse.getData();
                if (status.status == 1) {
                    if (entryObserver.adapter.onEnterExamListener != null)entryObserver.adapter.onEnterExamListener.onEnterExam();
                }
    }
}
