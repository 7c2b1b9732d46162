/*
 * Receives the reply to the empty-answer submit that ExamEntryObserver sends for status 5. It
 * reaches the adapter's completion listener through that observer.
 */
package com.welmenix.solnenia.ui.adapter.schoolClass;

import com.welmenix.solnenia.entity.response.RecordStatus;
import com.welmenix.solnenia.net.HandleErrorObserver;
import com.welmenix.solnenia.net.base.ApiResponse;

class ExamReloadObserver extends HandleErrorObserver<ApiResponse<RecordStatus>> {
    final ExamEntryObserver entryObserver;

    ExamReloadObserver(ExamEntryObserver observer){this.entryObserver = observer;}

    @Override
    public void onSuccess(ApiResponse<RecordStatus> value) {
        final RecordStatus rs = value.getData();
        // Only status 1 notifies the listener, and only when one has been registered; any other
        // status is ignored.
        if(rs.status==1) {
            if(entryObserver.adapter.listener!=null)
                entryObserver.adapter.listener.onComplete();
        }
    }
}
